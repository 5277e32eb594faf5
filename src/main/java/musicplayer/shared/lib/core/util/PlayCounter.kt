/*
 * Measures played time with elapsedRealtime, a clock that keeps running in deep sleep and ignores
 * wall-clock changes. Calling start twice keeps the first start time, and pause adds the elapsed
 * span. Example: start at 1000, pause at 4000, start at 5000, pause at 6500 gives 4500 ms.
 */
package musicplayer.shared.lib.core.util

import android.os.SystemClock

/**
 * Adds up how long a song has been played: time counts between start() and pause(), and reset()
 * drops it for the next song.
 */
class PlayCounter {

    private var playedTime = 0L
    private var startedAt = -1L  // -1 while not counting

    fun start() {
        // A second start while counting is ignored, so the span is not cut short.
        if (startedAt == -1L) startedAt = SystemClock.elapsedRealtime()
    }

    fun pause() {
        // A pause while not counting changes nothing, so repeated pauses never add time twice.
        if (startedAt != -1L) {
            playedTime += SystemClock.elapsedRealtime() - startedAt
            startedAt = -1L
        }
    }

    fun reset() {
        playedTime = 0L
        // A counter that was running keeps running, now from zero.
        if (startedAt != -1L) startedAt = SystemClock.elapsedRealtime()
    }
}
