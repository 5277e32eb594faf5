/*
 * Posts and cancels a single playback notification for MusicService, while subclasses build its
 * content in update(). initialize() must run first, because it sets the lateinit service and the
 * manager that every other method uses. On Android O and later it also creates the low-importance
 * channel. postNotification() keeps the service in the foreground while it is playing. When
 * playback stops, it demotes the service but keeps the notification shown. stop() sets the stopped
 * flag so that subclasses can skip posting after a cancel.
 */
package com.elroren.musicplayer.core.service.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

import com.elroren.musicplayer.core.R
import com.elroren.musicplayer.core.service.MusicService

abstract class BaseNotification {

    protected lateinit var service: MusicService
    private var notificationManager: NotificationManager? = null
    /**
     * Holds 1 after startForeground and 0 after a plain notify. It is compared with the new state
     * to detect a transition.
     */
    private var foregroundState = 0  // not foreground
    private var stopped = false

    @Synchronized
    fun initialize(service: MusicService) {
        this.service = service
        notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createChannel()
    }

    abstract fun update()

    @Synchronized
    fun stop() {
        stopped = true
        service.stopForeground(true)
        notificationManager!!.cancel(NOTIFICATION_ID)
    }

    protected fun setStopped(stopped: Boolean) {
        this.stopped = stopped
    }

    protected fun isStopped() = stopped

    fun postNotification(notification: Notification) {
        val foregroundState = if (service.isPlaying()) 1 else 0
        // Only a change from 1 to 0 needs stopForeground here. A change from 0 to 1 is handled by
        // the startForeground call below.
        if (this.foregroundState != foregroundState) {
            if (foregroundState == 0) {
                // demote foreground => background, don't remove notification
                service.stopForeground(/* removeNotification = */false)
            }
        }

        when (foregroundState) {
            0 -> notificationManager!!.notify(NOTIFICATION_ID, notification)
            1 -> service.startForeground(NOTIFICATION_ID, notification)
        }

        this.foregroundState = foregroundState
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        val channel = notificationManager!!.getNotificationChannel(NOTIFICATION_CHANNEL_ID)
        // Creation is skipped when the channel already exists, so repeated initialize calls create
        // it only once.
        if (channel == null) {
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, service.getString(
                    R.string.notification_name), NotificationManager.IMPORTANCE_LOW)
            notificationChannel.description = service.getString(R.string.notification_description)
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(false)
            notificationChannel.setShowBadge(false)
            notificationManager!!.createNotificationChannel(notificationChannel)
        }
    }

    companion object {

        const val NOTIFICATION_ID = 100
        const val NOTIFICATION_CHANNEL_ID = "ElroRen Notification"
    }
}
