package com.ralretix.sony.xperia.music.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import java.lang.ref.WeakReference

class PlaybackReceiver<B : ViewDataBinding>(fragment: ServiceBoundActivity<B>) :
        BroadcastReceiver() {
    /**
     * Held weakly, so the registered receiver does not keep a destroyed activity alive.
     */
    private val fragment: WeakReference<ServiceBoundActivity<B>> = WeakReference(fragment)

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val fragment = fragment.get()
        // A broadcast that arrives after the activity is gone, or that has no action, is dropped.
        // Actions not listed below also do nothing.
        if (fragment != null && action != null) {
            when (action) {
                "com.elroren.music.playstatechanged" -> fragment.onPlayStateChanged()
                "com.elroren.music.metachanged" -> fragment.onPlayingMetaChanged()
                "com.elroren.music.queuechanged" -> fragment.onQueueChanged()
                "com.elroren.music.shufflemodechanged" -> fragment.onShuffleModeChanged()
                "com.elroren.music.repeatmodechanged" -> fragment.onRepeatModeChanged()
                "com.elroren.music.mediastorechanged" -> fragment.onMediaStoreChanged()
            }
        }
    }

}
