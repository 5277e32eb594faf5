package com.elroren.musicplayer.core.service

/**
 * Playback events a service forwards to a listener; each call carries no arguments. The broadcasts
 * arrive as the second group (onPlayStateChanged ...), each of which passes on by default to the
 * first group's name for the same event; an event a listener does not override does nothing.
 */
interface ServiceCallbacks {
    fun onPrevious() {}
    fun onPlaybackStopped() {}
    fun onPlaybackPaused() {}
    fun onPlay() {}
    fun onNext() {}
    fun onShuffleToggle() {}
    fun onRepeatToggle() {}
    fun onQueueChanged() {}
    fun onMetaChanged() {}

    fun onPlayStateChanged() = onPlaybackPaused()
    fun onPlayingMetaChanged() = onMetaChanged()
    fun onShuffleModeChanged() = onShuffleToggle()
    fun onRepeatModeChanged() = onRepeatToggle()
    fun onMusicServiceConnected() {}
    fun onMusicServiceDisconnected() {}
    fun onMediaStoreChanged() {}
}
