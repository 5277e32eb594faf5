package com.elroren.musicplayer.core.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat

/**
 * Bridges media-session callbacks to MusicService; each override runs the base handler first, then
 * forwards.
 */
class MediaButtonCallback(
    private val context: Context,
    private val musicService: MusicService
) : MediaSessionCompat.Callback() {

    override fun A() {
        super.A()
        musicService.updatePlayState(true)
    }

    override fun C() {
        super.C()
        musicService.startPlayback()
    }

    override fun onCustomAction(action: String, extras: Bundle?) {
        // Each custom action refreshes widgets afterwards; unknown actions are only printed.
        when (action) {
            "com.elroren.music.cyclerepeat" -> {
                MusicPlayerRemote.stop()
                musicService.updateWidgets()
            }
            "com.elroren.music.toggleshuffle" -> {
                musicService.toggleShuffle()
                musicService.updateWidgets()
            }
            else -> println("Unsupported action: $action")
        }
    }

    /**
     * Super is not called, so the helper's result alone decides whether the button is consumed.
     */
    override fun onMediaButtonEvent(mediaButtonIntent: Intent): Boolean {
        return MediaButtonHelper.handle(context, mediaButtonIntent)
    }

    override fun h() {
        super.h()
        musicService.pause()
    }

    override fun i() {
        super.i()
        musicService.play()
    }

    /**
     * The Long position is narrowed to Int for seekTo.
     */
    override fun s(position: Long) {
        super.s(position)
        musicService.seekTo(position.toInt())
    }

    override fun z() {
        super.z()
        musicService.skipToNext(true)
    }
}
