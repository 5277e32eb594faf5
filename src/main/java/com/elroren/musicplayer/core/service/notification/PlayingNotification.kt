/*
 * Builds the media-style playback notification, whose previous, play/pause and next buttons send
 * action intents back to MusicService. update() clears the stopped flag, then builds the
 * notification in a background coroutine and hands it to postNotification. Dismissing the
 * notification sends the quit action, and tapping it opens the service's launch intent. The
 * building runs outside the lock, so only the final stopped check and the post are synchronized
 * with stop().
 */
package com.elroren.musicplayer.core.service.notification

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.elroren.musicplayer.core.R
import com.elroren.musicplayer.core.service.MusicService

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

class PlayingNotification : BaseNotification(), KoinComponent {

    /**
     * Each button gets a PendingIntent aimed explicitly at MusicService, and its action string
     * tells the service which command was pressed. They all share request code 0 but stay distinct
     * because their actions differ.
     */
    private fun createActionIntent(action: String) =
        Intent(action).apply {
            component = ComponentName(service, MusicService::class.java)
        }.run {
            PendingIntent.getService(service, 0, this, PendingIntent.FLAG_IMMUTABLE)
        }

    @Synchronized
    override fun update() {
        // The flag is cleared before the launch, so a stop() that comes after this call still sets
        // it and wins the check at post time.
        setStopped(false)
        GlobalScope.launch {
            // The icon reflects the state at build time: pause while playing, play otherwise.
            val playButtonResId = if (service.isPlaying())
                R.drawable.ic_pause
            else
                R.drawable.ic_play

            val contentIntent = PendingIntent.getActivity(service, 0, service.getLaunchIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val serviceName = ComponentName(service, MusicService::class.java)
            val quitIntent = Intent(Intent.ACTION_MAIN)
            quitIntent.action = "com.elroren.music.quitservice"
            quitIntent.component = serviceName
            val quitPendingIntent = PendingIntent.getService(service, 0, quitIntent, PendingIntent.FLAG_IMMUTABLE)

            val playPauseAction = NotificationCompat.Action(
                    playButtonResId,
                    service.getString(R.string.action_play_pause),
                    createActionIntent("com.elroren.music.togglepause")
            )

            val previousAction = NotificationCompat.Action(
                    R.drawable.ic_skip_previous, service.getString(R.string.action_previous),
                    createActionIntent("com.elroren.music.rewind")
            )

            val nextAction = NotificationCompat.Action(
                    R.drawable.ic_skip_next, service.getString(R.string.action_next),
                    createActionIntent("com.elroren.music.skip")
            )


            val builder = NotificationCompat.Builder(service, BaseNotification.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(service.resources, R.drawable.default_audio_art))
                .setDeleteIntent(quitPendingIntent)
                .addAction(previousAction)
                .addAction(playPauseAction)
                .addAction(nextAction)
                .setContentIntent(contentIntent)

            val mediaStyle = MediaStyle()
                .setMediaSession(service.getMediaSession().sessionToken)
                .setShowActionsInCompactView(0, 1, 2)
            builder.setStyle(mediaStyle).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // stop() may have run while this was building; posting now would bring back a
            // cancelled notification. The check and the post hold the same lock as stop().
            val notification = builder.build()
            synchronized(this@PlayingNotification) {
                if (isStopped()) return@launch
                postNotification(notification)
            }
        }
    }

}
