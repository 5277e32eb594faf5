/*
 * A Handler on a given looper that holds the service only weakly; handleMessage returns early once
 * the service is collected.
 */
package com.elroren.musicplayer.core.service

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

class ServiceHandler(musicService: MusicService, looper: Looper) : Handler(looper) {
    private val serviceRef = WeakReference(musicService)

    override fun handleMessage(msg: Message) {
        val service = serviceRef.get() ?: return
    }
}
