/*
 * Turns an incoming alarm broadcast into a notification with default sound. It reads the title,
 * description and numeric id from the intent extras and posts under that id, so a later alarm with
 * the same id replaces the earlier notification. On Android O and later the notification goes
 * through NotificationCompat on a channel; older versions use the framework builder.
 */
package com.health.diabetes.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.health.diabetes.R;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String alarmName = intent.getStringExtra("alarmName");
        String describe = intent.getStringExtra("describe");
        // Falls back to 0 when the extra is absent, so every alarm sent without an id shares one
        // notification slot.
        int id = intent.getIntExtra("id", 0);
        int flag = intent.getIntExtra("flag", 0);
        long intervalMillis = intent.getLongExtra("intervalMillis", 0L);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later this posts to the "alarm" channel, created here (again is a
            // no-op). setDefaults(1) equals Notification.DEFAULT_SOUND, matching the older branch.
            manager.createNotificationChannel(new NotificationChannel("alarm",
                    context.getString(R.string.alarm_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "alarm");
            notification = builder
                    .setContentTitle(alarmName)
                    .setContentText(describe)
                    .setSmallIcon(R.mipmap.ic_app_logo)
                    .setTicker(alarmName)
                    .setWhen(System.currentTimeMillis())
                    .setDefaults(1)
                    .build();
        } else {
            // Before Android O there are no channels, so the framework builder is used directly
            // with the same title, text, icon, ticker and time.
            notification = new Notification.Builder(context)
                    .setContentTitle(alarmName)
                    .setContentText(describe)
                    .setSmallIcon(R.mipmap.ic_app_logo)
                    .setTicker(alarmName)
                    .setWhen(System.currentTimeMillis())
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .build();
        }
        // If alarmName or describe was missing, their extras are null and the notification is
        // built with empty title or text.
        manager.notify(id, notification);
    }
}
