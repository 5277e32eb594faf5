/*
 * Base activity that connects to the music service when created and fans playback events out to
 * registered ServiceCallbacks listeners. On connect it registers a PlaybackReceiver for six
 * broadcast actions, passes an intent aimed at MainActivity to
 * MusicPlayerRemote.handleMediaIntent, and then calls onServiceReady. On disconnect or destroy it
 * unregisters that receiver. Each receiver callback and connection event is relayed, in
 * registration order, to the listeners list, which fragments join and leave through addListener
 * and removeListener. The receiverRegistered flag keeps registering and unregistering paired, so
 * the receiver is not registered twice or unregistered while absent.
 */
package com.ralretix.sony.xperia.music.base

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.databinding.ViewDataBinding
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.elroren.musicplayer.core.service.ServiceCallbacks
import com.ralretix.sony.xperia.music.ui.main.MainActivity

abstract class ServiceBoundActivity<B : ViewDataBinding> : BindingActivity<B>(),
        ServiceCallbacks {

    /**
     * Iterated on every callback. Duplicates are allowed, so a listener added twice is notified
     * twice, and remove drops only one copy.
     */
    private val listeners = ArrayList<ServiceCallbacks>()
    private var receiver: PlaybackReceiver<B>? = null
    private var receiverRegistered = false
    /**
     * Returned by connect and handed back to disconnect in onDestroy.
     */
    private var serviceToken: MusicPlayerRemote.ContextHolder? = null

    abstract fun onServiceReady()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serviceToken = MusicPlayerRemote.connect(this, object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
                // Runs first, so the receiver is registered and listeners are notified before
                // onServiceReady is called.
                onMusicServiceConnected()
                val intent = Intent(MusicPlayerRemote.getService(), MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                MusicPlayerRemote.handleMediaIntent(intent)
                onServiceReady()
            }

            override fun onServiceDisconnected(className: ComponentName?) {
                onMusicServiceDisconnected()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        if (receiverRegistered) {
            unregisterReceiver(receiver)
            receiverRegistered = false
        }
        MusicPlayerRemote.disconnect(serviceToken)
    }

    override fun onPlayStateChanged() {
        for (listener in listeners) {
            listener.onPlayStateChanged()
        }
    }

    override fun onPlayingMetaChanged() {
        for (listener in listeners) {
            listener.onPlayingMetaChanged()
        }
    }

    override fun onMusicServiceDisconnected() {
        if (receiverRegistered) {
            unregisterReceiver(receiver)
            receiverRegistered = false
        }
        for (listener in listeners) {
            listener.onMusicServiceDisconnected()
        }
    }

    override fun onMusicServiceConnected() {
        // Skips setup on a repeated connect, which would otherwise register a second receiver.
        if (!receiverRegistered) {
            receiver = PlaybackReceiver(this)
            val filter = IntentFilter()
            filter.addAction("com.elroren.music.playstatechanged")
            filter.addAction("com.elroren.music.shufflemodechanged")
            filter.addAction("com.elroren.music.repeatmodechanged")
            filter.addAction("com.elroren.music.metachanged")
            filter.addAction("com.elroren.music.queuechanged")
            filter.addAction("com.elroren.music.mediastorechanged")
            // Only these six actions reach PlaybackReceiver, which maps each one to its callback
            // here.
            // Android 14 requires a receiver of the app's own broadcasts to be marked not exported.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
            else registerReceiver(receiver, filter)
            receiverRegistered = true
        }

        // Listeners are notified on every connect, even when the receiver was already registered.
        for (listener in listeners) {
            listener.onMusicServiceConnected()
        }
    }

    override fun onRepeatModeChanged() {
        for (listener in listeners) {
            listener.onRepeatModeChanged()
        }
    }

    override fun onShuffleModeChanged() {
        for (listener in listeners) {
            listener.onShuffleModeChanged()
        }
    }

    override fun onMediaStoreChanged() {
        for (listener in listeners) {
            listener.onMediaStoreChanged()
        }
    }

    override fun onQueueChanged() {
        for (listener in listeners) {
            listener.onQueueChanged()
        }
    }

    /**
     * A null argument is ignored, here and in removeListener.
     */
    fun addListener(listener: ServiceCallbacks?) {
        listener?.let { listeners.add(it) }
    }

    fun removeListener(listener: ServiceCallbacks?) {
        listener?.let { listeners.remove(it) }
    }
}
