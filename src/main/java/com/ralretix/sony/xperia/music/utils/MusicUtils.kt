/*
 * Stateless helpers that format millisecond durations as clock text, build a slide transition for
 * fragment navigation and pick a color from a resource array by character.
 */
package com.ralretix.sony.xperia.music.utils

import android.content.Context

import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.ralretix.sony.xperia.music.R

object MusicUtils {

    @JvmStatic
    fun formatDuration(duration: Long): String {
        // For example, 3,725,000 ms gives 1 h, 2 min and 5 s, shown as 1:02:05, while 125,000 ms
        // has no hours and is shown as 2:05.
        val hours = (duration / 1000 / 3600).toInt()
        val minutes = (duration / 1000 % 3600 / 60).toInt()
        val seconds = (duration / 1000 % 3600 % 60).toInt()
        return if (hours > 0) String.format(
            "%01d:%02d:%02d",
            hours, minutes, seconds
        )
        else String.format(
            "%d:%02d",
            minutes, seconds
        )
    }

    fun createSlideAnimation(): FragNavTransactionOptions {
        // The enter animation slides up and the pop-exit slides down; the zeros give no animation
        // for exit and pop-enter.
        return FragNavTransactionOptions.newBuilder()
            .customAnimations(
                R.anim.slide_in_up, 0, 0, R.anim.slide_out_down
            )
            .build()
    }

    fun pickColor(context: Context, initial: Char): Int {
        val colors: IntArray = context.resources.getIntArray(R.array.array_color)
        // Taking the character code modulo the array size keeps the index in range; for example,
        // 'A' (65) with 8 colors picks index 1.
        val index = initial.toInt() % colors.size
        return colors[index]
    }
}
