/*
 * Debounces media store notifications: each change cancels the pending run and reposts it 500 ms
 * later, so a burst of changes sends a single broadcast.
 */
package com.elroren.musicplayer.core.service

import android.database.ContentObserver
import android.os.Handler

class MediaStoreObserver(
    private val musicService: MusicService,
    private val handler: Handler
) : ContentObserver(handler), Runnable {

    override fun onChange(selfChange: Boolean) {
        handler.removeCallbacks(this)
        handler.postDelayed(this, 500)
    }

    override fun run() {
        musicService.sendBroadcastAction("com.elroren.music.mediastorechanged")
    }
}
