// Stand-in for the text-avatar drawable (TextDrawable, com.amulyakhare.textdrawable; `e.a.a.a` in the
// first commit), which no registry serves: a rectangle of one colour with the given text centred
// on it in white.
package com.amulyakhare.textdrawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

class TextDrawable private constructor(private val text: String, color: Int) : ShapeDrawable(RectShape()) {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        textPaint.textSize = minOf(r.width(), r.height()) / 2f
        val baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint)
    }

    class Builder {
        fun buildRect(text: String, color: Int) = TextDrawable(text, color)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
