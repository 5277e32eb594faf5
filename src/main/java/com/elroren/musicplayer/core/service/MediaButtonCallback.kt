/*
 * Turns media session callbacks into MusicService calls: each transport control (play, pause,
 * stop, seek, skip) runs its superclass handler and then the matching service method, while raw
 * media button intents go to MediaButtonHelper.
 */
package com.elroren.musicplayer.core.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat

class MediaButtonCallback(
    private val context: Context,
    private val musicService: MusicService
) : MediaSessionCompat.Callback() {

    override fun onSkipToPrevious() {
        super.onSkipToPrevious()
        musicService.skipToPrevious(true)
    }

    override fun onStop() {
        super.onStop()
        musicService.quit()
    }

    override fun onCustomAction(action: String, extras: Bundle?) {
        // Each custom action changes a playback mode and then refreshes the widgets so they show
        // it; any other action string is only printed.
        when (action) {
            "com.elroren.music.cyclerepeat" -> {
                musicService.cycleRepeatMode()
                musicService.updateWidgets()
            }
            "com.elroren.music.toggleshuffle" -> {
                musicService.toggleShuffle()
                musicService.updateWidgets()
            }
            else -> println("Unsupported action: $action")
        }
    }

    override fun onMediaButtonEvent(mediaButtonIntent: Intent): Boolean {
        return MediaButtonHelper.handle(context, mediaButtonIntent)
    }

    override fun onPause() {
        super.onPause()
        musicService.pause()
    }

    override fun onPlay() {
        super.onPlay()
        musicService.play()
    }

    override fun onSeekTo(position: Long) {
        super.onSeekTo(position)
        // The service takes an Int position, so the Long milliseconds value is narrowed with
        // toInt.
        musicService.seekTo(position.toInt())
    }

    override fun onSkipToNext() {
        super.onSkipToNext()
        musicService.skipToNext(true)
    }
}
