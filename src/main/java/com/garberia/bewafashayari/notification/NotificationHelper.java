package com.garberia.bewafashayari.notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.garberia.bewafashayari.utils.Constants;

/**
 * Schedules the daily alarm that AlarmReceiver turns into a notification.
 */
public class NotificationHelper {
    /**
     * This value is both the PendingIntent request code and the id the posted notification is
     * found under.
     */
    public static final int ALARM_TYPE_RTC = 100;

    /**
     * Sets an inexact repeating alarm, about a day apart, that broadcasts to AlarmReceiver.
     * Scheduling again replaces the earlier alarm, since the PendingIntent is the same.
     */
    public static void scheduleRepeatingElapsedNotification(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        // The same request code and intent always yield one PendingIntent, so rescheduling on each
        // launch keeps a single alarm.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, ALARM_TYPE_RTC, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Elapsed-realtime alarms don't survive a reboot, which is why boot re-arms them. The
        // first alarm fires a day after scheduling.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    /**
     * Returns the notification manager with the channel Constants.CHANNEL_ID registered, where the
     * API level has channels.
     */
    public static NotificationManager getNotificationManager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves one channel, so calling this
            // before every post is harmless.
            manager.createNotificationChannel(new NotificationChannel(Constants.CHANNEL_ID, Constants.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        return manager;
    }
}
