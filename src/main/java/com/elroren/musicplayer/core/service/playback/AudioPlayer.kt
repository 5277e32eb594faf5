/*
 * Plays one source at a time through a single MediaPlayer and keeps two flags recording whether a
 * source has loaded, so queries answer -1 or false rather than touching an empty player.
 * setDataSource resets and then loads; addSource prepares synchronously and calls onPrepared
 * before it returns, so set the listener first. The MediaPlayer's completion callback reaches the
 * listener as onCompletion.
 */
package com.elroren.musicplayer.core.service.playback

import android.media.MediaPlayer

/**
 * Player over one android.media.MediaPlayer. Each source is loaded and prepared synchronously after
 * a reset; the end of a song is passed on to the listener as onCompletion.
 */
class AudioPlayer : Player, MediaPlayer.OnCompletionListener {

    private val mediaPlayer = MediaPlayer()
    private var listener: Player.PlaybackListener? = null
    /**
     * initialized and prepared always change together: true after a successful addSource, false
     * after reset.
     */
    private var initialized = false
    private var prepared = false

    init {
        mediaPlayer.setOnCompletionListener(this)
    }

    override fun setDataSource(data: String) {
        // Resetting first puts the MediaPlayer back in its idle state, the only state that accepts
        // a new data source.
        reset()
        addSource(data)
    }

    /**
     * Loads data into the MediaPlayer and prepares it; false when the source cannot be read.
     */
    override fun addSource(data: String): Boolean {
        try {
            mediaPlayer.setDataSource(data)
            mediaPlayer.prepare()
        } catch (e: Exception) {
            // The flags are set only after prepare succeeds, so a failed load leaves the player
            // answering as if it were empty.
            return false
        }
        initialized = true
        prepared = true
        listener?.onPrepared()
        return true
    }

    override fun start(): Boolean {
        if (!initialized) return false
        mediaPlayer.start()
        return true
    }

    fun pause(): Boolean {
        if (!isPlaying()) return false
        mediaPlayer.pause()
        return true
    }

    override fun isPlaying(): Boolean = initialized && mediaPlayer.isPlaying

    /**
     * -1 means no source is loaded, which callers can tell apart from position 0 of a loaded song.
     */
    override fun getPosition(): Int = if (initialized) mediaPlayer.currentPosition else -1

    override fun getDuration(): Int = if (initialized) mediaPlayer.duration else -1

    override fun seek(whereto: Int): Int {
        if (!initialized) return -1
        mediaPlayer.seekTo(whereto)
        // Returns the position that was requested, not one read back from the player.
        return whereto
    }

    override fun setVolume(vol: Float): Boolean {
        mediaPlayer.setVolume(vol, vol)
        return true
    }

    override fun setListener(listener: Player.PlaybackListener?) {
        this.listener = listener
    }

    override fun reset() {
        mediaPlayer.reset()
        initialized = false
        prepared = false
    }

    override fun getAudioSessionId(): Int = mediaPlayer.audioSessionId

    override fun isPrepared(): Boolean = prepared

    override fun isInitialized(): Boolean = initialized

    fun release() {
        // Resetting first clears initialized, so isPlaying and the position queries return false
        // and -1 without calling the released MediaPlayer.
        reset()
        mediaPlayer.release()
    }

    override fun onCompletion(mp: MediaPlayer) {
        listener?.onCompletion()
    }
}
