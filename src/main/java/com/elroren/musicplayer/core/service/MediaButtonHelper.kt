/*
 * Decodes a media-button intent into one of four action strings. It then starts MusicService with
 * that string through an explicit component, and MusicService.onStartCommand handles it.
 */
package com.elroren.musicplayer.core.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.KeyEvent

/**
 * Turns a media-button intent into the matching MusicService action: play/pause and the headset
 * button toggle, next skips, previous rewinds, stop quits.
 */
object MediaButtonHelper {

    /**
     * True when the key is one of those above; the action is sent on its first key-down only, so
     * the key-up and repeats are consumed without acting again.
     */
    @JvmStatic
    fun handle(context: Context, intent: Intent): Boolean {
        // Any other intent, or one without a KeyEvent, returns false so the caller can pass it on.
        if (intent.action != Intent.ACTION_MEDIA_BUTTON) return false
        val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return false
        val action = when (event.keyCode) {
            // The headset hook shares the toggle with play/pause; a key not listed returns false
            // from inside the when.
            KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> "com.elroren.music.togglepause"
            KeyEvent.KEYCODE_MEDIA_NEXT -> "com.elroren.music.skip"
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> "com.elroren.music.rewind"
            KeyEvent.KEYCODE_MEDIA_STOP -> "com.elroren.music.quitservice"
            else -> return false
        }
        // Example: holding next gives a down with repeatCount 0, then downs with 1, 2 and so on,
        // then an up; only the first starts the service.
        if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            context.startService(Intent(action).setComponent(ComponentName(context, MusicService::class.java)))
        }
        return true
    }
}
