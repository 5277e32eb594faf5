/*
 * Declares the playback contract: setting or adding sources, starting, seeking, volume, reset and
 * state queries, with completion and preparation reported through an optional PlaybackListener.
 */
package com.elroren.musicplayer.core.service.playback

interface Player {

    fun setDataSource(data: String)

    fun addSource(data: String): Boolean

    fun start(): Boolean

    fun isPlaying(): Boolean

    fun getPosition(): Int

    fun getDuration(): Int

    fun seek(whereto: Int): Int

    fun setVolume(vol: Float): Boolean

    fun setListener(listener: PlaybackListener?)

    fun reset()

    fun getAudioSessionId(): Int

    fun isPrepared(): Boolean

    fun isInitialized(): Boolean

    interface PlaybackListener {
        fun onCompletion()
        fun onPrepared()
    }

}
