/*
 * Inflates a TemplateView the way a layout file would and checks its setup. The template attribute
 * can be absent or given explicitly, and either way the view must resolve native_ad_template. It
 * must also find every child view, disable the rating bar and hide the ad view. A later setStyles
 * must then override the colours left by a default style.
 */
package com.elroren.common.ads.interf.nativetemplates

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.ralretix.sony.xperia.music.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
class TemplateViewTest {

    @After
    fun tearDown() {
        // Koin keeps one global context across tests, and stopping it lets the next test start its
        // own.
        stopKoin()
    }

    /**
     * Inflates a one-element binary XML document holding the given attributes through LayoutInflater, its
     * element (Robolectric names it "dummy") made a TemplateView, as a layout naming the class would.
     */
    private fun inflate(layoutAttr: String?): TemplateView {
        val context = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet().apply {
            // With a null argument the attribute is left out, which tests the view's default
            // template.
            if (layoutAttr != null) addAttribute(R.attr.template_layout, layoutAttr)
        }.build()
        // The built set is already at its element; a fresh parser over the same document starts before it.
        val document = ReflectionHelpers.callInstanceMethod<XmlPullParser>(
                ReflectionHelpers.getField<Any>(attrs, "mBlock"), "newParser")
        // A clone takes the factory, so the application's shared inflater is left unchanged.
        val inflater = LayoutInflater.from(context).cloneInContext(context)
        // The factory ignores the tag name, so the element becomes a TemplateView built from the
        // parsed attributes.
        inflater.factory = LayoutInflater.Factory { _, c, a -> TemplateView(c, a) }
        return inflater.inflate(document, null) as TemplateView
    }

    @Test
    fun inflatesItsTemplateAndFindsItsViews() {
        for (view in listOf(inflate(null), inflate("@layout/native_ad_template"))) {
            assertEquals(R.layout.native_ad_template, view.layoutResId)
            listOf(view.headlineView, view.bodyView, view.advertiserView, view.ctaButton, view.iconView, view.rootLayout)
                    .forEach { assertNotNull(it) }
            assertFalse(view.ratingBar.isEnabled)
            // The ad view starts GONE, before any ad has been bound.
            assertEquals(View.GONE, view.findViewById<View>(R.id.template_native_ad_view).visibility)

            // A default style is applied first; the second call must still set the colours checked
            // below.
            view.setStyles(TemplateStyle())
            view.setStyles(TemplateStyle().apply { backgroundColor = Color.BLACK; textColor = Color.WHITE })
            assertEquals(Color.BLACK, (view.rootLayout.background as ColorDrawable).color)
            assertEquals(Color.WHITE, view.headlineView.currentTextColor)
            assertEquals(Color.WHITE, view.ctaButton.currentTextColor)
        }
    }
}
