/*
 * Polls MusicPlayerRemote for progress on a self-rescheduling message loop: startRefreshing posts
 * the first message, each handled message reports progress and posts the next, and stopRefreshing
 * removes the pending one.
 */
package com.elroren.musicplayer.core.service

import android.os.Handler
import android.os.Message
import kotlin.math.max

class ProgressRefreshHandler(
    private val callback: ProgressCallback,
    private val intervalMs: Int,
    private val idleIntervalMs: Int
) : Handler() {

    interface ProgressCallback {
        fun onProgressChanged(progress: Int, max: Int)
    }

    private fun scheduleRefresh(delayMs: Long) {
        val msg = obtainMessage(MSG_REFRESH_PROGRESS)
        // Removing any queued refresh first keeps exactly one pending, so repeated starts never
        // multiply the loop.
        removeMessages(MSG_REFRESH_PROGRESS)
        sendMessageDelayed(msg, delayMs)
    }

    private fun refreshProgress(): Int {
        val progress = MusicPlayerRemote.songProgress
        val duration = MusicPlayerRemote.songDuration

        // A duration of zero or less, such as -1 with no service bound, skips the callback, but
        // the loop keeps running.
        if (duration > 0) {
            callback.onProgressChanged(progress, duration)
        }

        if (!MusicPlayerRemote.isPlaying) {
            return idleIntervalMs
        }

        // Wait until the next full interval, but at least 20 ms
        return max(20, intervalMs - (progress % intervalMs))
    }

    fun startRefreshing() {
        scheduleRefresh(1)
    }

    fun stopRefreshing() {
        removeMessages(MSG_REFRESH_PROGRESS)
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        if (msg.what == MSG_REFRESH_PROGRESS) {
            val nextInterval = refreshProgress()
            scheduleRefresh(nextInterval.toLong())
        }
    }

    companion object {
        const val MSG_REFRESH_PROGRESS = 1
    }
}
