/*
 * Sends the alarm broadcast straight to NotificationAlarmReceiver with title and content extras,
 * then checks the notification it posts. There must be exactly one, carrying those texts on the
 * common_reminder channel with an immutable content intent.
 */
package com.elroren.common.schedulenotification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.ralretix.sony.xperia.music.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationAlarmReceiverTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun broadcastPostsTheReminder() {
        val app = RuntimeEnvironment.getApplication()
        // An explicit intent aimed at the receiver class, so no intent filter is involved.
        app.sendBroadcast(Intent(app, NotificationAlarmReceiver::class.java)
                .putExtra("title", "Time to listen").putExtra("content", "Your playlists are waiting"))
        // The broadcast is queued on the main looper and reaches the receiver only once the host
        // lets the looper run.
        TestHost.settle()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        // Exactly one, so a second posting or a missing one both fail.
        assertEquals(1, posted.size)
        assertEquals("Time to listen", posted[0].extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your playlists are waiting", posted[0].extras.getString(Notification.EXTRA_TEXT))
        assertEquals("common_reminder", posted[0].channelId)
        // Targeting Android 12+, a PendingIntent without a mutability flag throws on a device (Robolectric lets it pass).
        assertTrue(shadowOf(posted[0].contentIntent).isImmutable)
    }
}
