package com.elroren.musicplayer.core.service

/**
 * Playback events a service forwards to a listener; each call carries no arguments.
 */
interface ServiceCallbacks {
    fun onPrevious()
    fun onStop()
    fun onPause()
    fun onPlay()
    fun onNext()
    fun onShuffleToggle()
    fun onRepeatToggle()
    fun onQueueChanged()
}
