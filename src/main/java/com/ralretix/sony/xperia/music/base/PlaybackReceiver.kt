/*
 * Broadcast receiver that turns six playback broadcast actions into the matching callback on a
 * ServiceBoundActivity. That activity registers the receiver and forwards each callback to its own
 * listeners.
 */
package com.ralretix.sony.xperia.music.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import java.lang.ref.WeakReference

class PlaybackReceiver<B : ViewDataBinding>(activity: ServiceBoundActivity<B>) :
        BroadcastReceiver() {
    /**
     * Held weakly so a registered receiver does not keep a destroyed activity alive. Once the
     * activity is collected, get returns null and broadcasts are dropped.
     */
    private val activity: WeakReference<ServiceBoundActivity<B>> = WeakReference(activity)

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val activity = activity.get()
        // A null action, or any action not listed below, falls through and does nothing.
        if (activity != null && action != null) {
            when (action) {
                "com.elroren.music.playstatechanged" -> activity.onPlayStateChanged()
                "com.elroren.music.metachanged" -> activity.onPlayingMetaChanged()
                "com.elroren.music.queuechanged" -> activity.onQueueChanged()
                "com.elroren.music.shufflemodechanged" -> activity.onShuffleModeChanged()
                "com.elroren.music.repeatmodechanged" -> activity.onRepeatModeChanged()
                "com.elroren.music.mediastorechanged" -> activity.onMediaStoreChanged()
            }
        }
    }

}
