// Stand-ins for the gauravk audio visualizer views (com.gauravk.audiovisualizer, not served by a
// registry). They are renderers, so these are plain views that only keep the audio session they
// are given until release().
package com.gauravk.audiovisualizer.visualizer

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class BaseVisualizer(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /** The session being drawn, or -1 when released. */
    private var sessionId = -1

    fun setAudioSessionId(audioSessionId: Int) {
        sessionId = audioSessionId
    }

    fun release() {
        sessionId = -1
    }
}

class BarVisualizer(context: Context, attrs: AttributeSet?) : BaseVisualizer(context, attrs)

class BlastVisualizer(context: Context, attrs: AttributeSet?) : BaseVisualizer(context, attrs)

class CircleLineVisualizer(context: Context, attrs: AttributeSet?) : BaseVisualizer(context, attrs)

class HiFiVisualizer(context: Context, attrs: AttributeSet?) : BaseVisualizer(context, attrs)

class WaveVisualizer(context: Context, attrs: AttributeSet?) : BaseVisualizer(context, attrs)
