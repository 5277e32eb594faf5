/*
 * Broadcast receiver that posts a reminder notification when its broadcast arrives, using the
 * title and content string extras of the incoming intent. It picks an icon, builds a tap action
 * that opens the app's launch activity, makes sure the notification channel exists, and then posts
 * under a fixed id, so a new reminder replaces one still shown. Any exception on this path is
 * caught and printed, so a failure drops that notification without crashing the receiver.
 */
package com.elroren.common.schedulenotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.common.res.StringResources;

public class NotificationAlarmReceiver extends BroadcastReceiver {

    final String channelId = StringResources.Notification.channelId;

    private void createChannel(Context context) {
        // Notification channels exist only from Android O (API 26); older versions skip this and
        // rely on the builder's priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Reminder";
            String description = "Reminder";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists does not add a second one, so calling
            // this on every broadcast is harmless.
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String title = intent.getStringExtra("title");
            String content = intent.getStringExtra("content");

            // getIdentifier returns 0 when a resource is not found, so the icon falls back from
            // mipmap to drawable to the system reminder icon.
            int iconLogoId = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
            if (iconLogoId == 0) {
                iconLogoId = context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName());
            }

            if (iconLogoId == 0) {
                iconLogoId = android.R.drawable.ic_popup_reminder;
            }

            Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

            // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and refreshes
            // it, while FLAG_IMMUTABLE is required when targeting API 31 and later.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(iconLogoId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent);

            // The channel is created before notify so that it already exists when the first
            // notification is posted on O and later.
            createChannel(context);
            NotificationManagerCompat.from(context)
                    .notify(111, notificationBuilder.build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
