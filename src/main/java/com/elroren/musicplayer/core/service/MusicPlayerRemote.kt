/*
 * Gives callers static access to a bound MusicService. connect starts and binds the service from
 * an activity, and the ConnectionWrapper it registers stores the binder's service in
 * serviceInstance once the bind completes; disconnect unbinds and clears it when no bindings
 * remain. The other members forward to serviceInstance and, when none is bound, do nothing or
 * return a fallback such as -1, 0, false, Song.EMPTY or an empty list. Queue calls go through
 * playIfSameQueue, which reuses the service's current queue when handed that same list object.
 */
package com.elroren.musicplayer.core.service

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.R
import com.elroren.musicplayer.core.data.repository.SongRepository
import org.koin.core.component.KoinComponent
import java.util.ArrayList
import java.util.Random
import java.util.WeakHashMap

object MusicPlayerRemote : KoinComponent {

    /**
     * Weak keys let an entry go once its ContextWrapper is otherwise unreferenced; disconnect
     * drops serviceInstance when this map becomes empty.
     */
    private val serviceConnections: WeakHashMap<Context, ConnectionWrapper>
    /**
     * Set only through setService, which ConnectionWrapper calls when the bind completes or drops.
     */
    private var serviceInstance: MusicService? = null
    private val TAG = MusicPlayerRemote::class.java.simpleName

    /**
     * Resolved from Koin on first use, with synchronized initialization.
     */
    private val songRepository: SongRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SongRepository>()
    }

    /**
     * Compares by reference: only the exact list object returned by queue counts. In that case
     * playback jumps to index, or only position moves when startPlaying is false, and no new queue
     * is sent to the service.
     */
    private fun playIfSameQueue(list: List<Song>, index: Int, startPlaying: Boolean): Boolean {
        if (queue === list) {
            if (startPlaying) {
                playAt(index)
            } else {
                position = index
            }
            return true
        }
        return false
    }

    @JvmStatic
    fun playRandom(queue: List<Song>, startPlaying: Boolean) {
        // An empty list yields index 0. Shuffle is switched on only when a new queue was opened,
        // not when the current queue object was reused.
        val index = if (queue.isNotEmpty()) Random().nextInt(queue.size) else 0
        if (!playIfSameQueue(queue, index, startPlaying) && serviceInstance != null) {
            openQueue(queue, index, startPlaying)
            setShuffleMode(MusicService.SHUFFLE_MODE_SHUFFLE)
        }
    }

    @JvmStatic
    val isPlaying: Boolean
        get() {
            return serviceInstance != null && serviceInstance!!.isPlaying
        }

    @JvmStatic
    val queue: List<Song>
        get() {
            return if (serviceInstance != null) serviceInstance?.queue as List<Song> else emptyList()
        }

    @JvmStatic
    val queueSize: Int
        get() {
            return serviceInstance?.queueSize ?: 0
        }

    fun setShuffleMode(mode: Int): Boolean {
        if (serviceInstance != null) {
            serviceInstance!!.setShuffleMode(mode)
            return true
        }
        return false
    }

    fun toggleShuffle(): Boolean {
        if (serviceInstance != null) {
            serviceInstance?.toggleShuffle()
            return true
        }
        return false
    }

    /**
     * The context must be an Activity, since it is cast; a child activity's parent is used
     * instead. Starting the service before binding keeps it running past unbind; when a background
     * start throws IllegalStateException, it is started as a foreground service. Returns the
     * holder that disconnect needs, or null when bindService fails.
     */
    fun connect(context: Context, callback: ServiceConnection): ContextHolder? {
        val activity = context as Activity

        val realActivity = activity.parent ?: activity
        val contextWrapper = ContextWrapper(realActivity)
        val intent = Intent(contextWrapper, MusicService::class.java)

        try {
            contextWrapper.startService(intent)
        } catch (ignored: IllegalStateException) {
            ContextCompat.startForegroundService(context, intent)
        }

        val connectionWrapper = ConnectionWrapper(callback)
        val isBound = contextWrapper.bindService(Intent().setClass(contextWrapper, MusicService::class.java), connectionWrapper, Context.BIND_AUTO_CREATE)

        if (isBound) {
            serviceConnections[contextWrapper] = connectionWrapper
            return ContextHolder(contextWrapper)
        }

        return null
    }

    /**
     * Stores the service from the LocalBinder before forwarding to the caller, so the caller's
     * onServiceConnected already sees it; on disconnect the caller is told first and the service
     * is cleared after.
     */
    class ConnectionWrapper(private val connection: ServiceConnection?) :
        ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            setService((service as MusicService.LocalBinder).getService())
            this.connection?.onServiceConnected(className, service)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            this.connection?.onServiceDisconnected(className)
            setService(null)
        }
    }

    class ContextHolder(val wrappedContext: ContextWrapper)

    /**
     * Releases the binding that connect returned; the service is dropped once no context holds
     * a binding.
     */
    fun disconnect(holder: ContextHolder?) {
        val contextWrapper = holder?.wrappedContext ?: return
        val connectionWrapper = serviceConnections.remove(contextWrapper) ?: return
        contextWrapper.unbindService(connectionWrapper)
        if (serviceConnections.isEmpty()) serviceInstance = null
    }

    fun cycleRepeatMode(): Boolean {
        if (serviceInstance != null) {
            serviceInstance?.cycleRepeatMode()
            return true
        }
        return false
    }

    /**
     * With an empty queue the song becomes a new one-song queue at index 0 without starting
     * playback; the toast is shown either way.
     */
    fun addToQueue(song: Song): Boolean {
        if (serviceInstance != null) {
            if (queue.size > 0) {
                serviceInstance?.addToQueue(song)
            } else {
                openQueue(ArrayList<Song>().apply { add(song) }, 0, false)
            }
            Toast.makeText(serviceInstance!!, serviceInstance!!.resources.getString(R.string.added_title_to_playing_queue), Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    fun addAllToQueue(songs: List<Song>): Boolean {
        if (serviceInstance != null) {
            if (queue.size > 0) {
                serviceInstance?.addAllToQueue(songs)
            } else {
                openQueue(songs, 0, false)
            }
            // One song uses the single-title text; any other count, including zero, uses the
            // count-formatted text.
            val message = if (songs.size == 1) serviceInstance!!.resources.getString(R.string.added_title_to_playing_queue) else
                serviceInstance!!.resources.getString(R.string.added_x_titles_to_playing_queue, songs.size)
            Toast.makeText(serviceInstance, message, Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    fun getPreviousPosition(): Int {
        if (serviceInstance != null) {
            return serviceInstance!!.previousPosition
        }
        return -1
    }

    val currentSong: Song get() {
        return if (serviceInstance != null) {
            serviceInstance!!.currentSong
        } else Song.EMPTY
    }

    fun getService(): MusicService? {
        return serviceInstance
    }

    var position: Int
        get() = if (serviceInstance != null) serviceInstance!!.position else -1
        set(value) {
            serviceInstance?.position = value
        }

    val repeatMode: Int get() {
        return serviceInstance?.repeatMode ?: 0
    }

    fun getNextPosition(): Int {
        return if (serviceInstance != null) serviceInstance!!.nextPosition else -1
    }

    /**
     * The no-service value is -1 here but 0 for repeatMode.
     */
    val shuffleMode: Int get() {
        return serviceInstance?.shuffleMode ?: -1
    }

    val songProgress: Int
        get() = serviceInstance?.songProgress ?: -1

    val songDuration: Int
        get() = serviceInstance?.songDuration ?: -1

    val audioSessionId: Int
        get() = serviceInstance?.audioSessionId ?: -1

    fun pause() {
        serviceInstance?.pause()
    }

    /**
     * Inserts right after the current song: with position 3 the song lands at index 4. An empty
     * queue instead starts a one-song queue without playing.
     */
    fun enqueueNext(song: Song): Boolean {
        if (serviceInstance != null) {
            if (queue.size > 0) {
                serviceInstance?.insertSongAt(position + 1, song)
            } else {
                openQueue(ArrayList<Song>().apply { add(song) }, 0, false)
            }
            Toast.makeText(serviceInstance!!, serviceInstance!!.resources.getString(R.string.added_title_to_playing_queue, song.title), Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    fun skipToNext() {
        serviceInstance?.skipToNext(true)
    }

    fun skipToPrevious() {
        serviceInstance?.skipToPrevious(true)
    }

    fun playAt(index: Int) {
        serviceInstance?.playAt(index)
    }

    fun play() {
        serviceInstance?.play()
    }

    fun seekTo(millis: Int): Int {
        return if (serviceInstance != null) {
            serviceInstance!!.seekTo(millis)
        } else -1
    }

    fun handleMediaIntent(intent: Intent) {
        serviceInstance?.handleMediaIntent(intent)
    }

    fun setService(musicService: MusicService?) {
        serviceInstance = musicService
    }

    /**
     * Without a bound service nothing happens, and the same list object only moves position or
     * replays instead of being sent again.
     */
    @JvmStatic
    fun openQueue(queue: List<Song>, startPosition: Int, startPlaying: Boolean) {
        if (!playIfSameQueue(queue, startPosition, startPlaying) && serviceInstance != null) {
            serviceInstance?.openQueue(queue, startPosition, startPlaying)
        }
    }

    init {
        serviceConnections = WeakHashMap()
    }
}
