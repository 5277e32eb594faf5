/*
 * Pushes media session state and metadata at once on every call, then debounces the notification
 * rebuild and the play-state broadcast so they run once, 500 ms after the latest call.
 */
package com.elroren.musicplayer.core.service

import android.os.Handler

class PlayStateUpdater(private val musicService: MusicService, private val handler: Handler) : Runnable {

    companion object {
        private const val UPDATE_DELAY_MS = 500L
    }

    fun scheduleUpdate() {
        musicService.updateMediaSessionState()
        musicService.updateMediaSessionMetadata()

        // Repeated calls within the delay collapse into a single notification/broadcast update
        handler.removeCallbacks(this)
        handler.postDelayed(this, UPDATE_DELAY_MS)
    }

    override fun run() {
        musicService.updateNotification()
        musicService.notifyChange("com.elroren.music.playstatechanged")
    }
}
