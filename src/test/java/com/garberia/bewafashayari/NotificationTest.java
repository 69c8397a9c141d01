/*
 * Checks the daily notification path in three steps. Scheduling must set a repeating wake-up alarm
 * aimed at AlarmReceiver, and a boot broadcast must set the alarm again. When AlarmReceiver
 * receives its broadcast it must post one notification on the app's channel, titled with the app
 * name, with one of a fixed set of lines as its text, and opening MainActivity when tapped.
 */
package com.garberia.bewafashayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garberia.bewafashayari.activities.MainActivity;
import com.garberia.bewafashayari.notification.AlarmReceiver;
import com.garberia.bewafashayari.notification.NotificationHelper;
import com.garberia.bewafashayari.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the next alarm Robolectric has recorded, or null if none is set.
     */
    private ShadowAlarmManager.ScheduledAlarm alarm() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    @Test
    public void schedulingSetsADailyAlarmForTheReceiver() {
        NotificationHelper.scheduleRepeatingElapsedNotification(app);
        ShadowAlarmManager.ScheduledAlarm alarm = alarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The alarm's PendingIntent must wrap an explicit intent for AlarmReceiver.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void bootReArmsTheAlarm() {
        // setPackage limits the broadcast to this app's receivers; the test only expects some
        // receiver of this package to set the alarm again.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // Broadcasts are delivered on the main looper, so it must be run before checking.
        shadowOf(app.getMainLooper()).idle();
        assertNotNull(alarm());
    }

    @Test
    public void theAlarmPostsOneOfItsLinesOnTheChannelOpeningTheMainScreen() {
        List<String> lines = Arrays.asList("सारी दुनिया को दिखा दो अपना गम", "दिखा दो अपने दिल का दर्द सबको",
                "बता दो उस बेवफा को की कितना प्यार करते हो तुम उससे", "धोखा मिला है प्यार में दिखा दो सारी दुनिया को",
                "दिखा दो अपने दिल में छुपा हुआ दर्द का तू\u095eान", "बता दो उसे की इंतजार कर रहे हो आप उसका",
                "त\u095cप रहे हो उसकी यादों में ? बता दो उसे शायरी से", "ब्रेकअप हो गया ? बता दो दुनिया को की प्यार न करे");
        // An explicit broadcast to AlarmReceiver stands in for the alarm firing.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(app.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under ALARM_TYPE_RTC, the same number used as the alarm's
        // request code.
        Notification notification = shadowOf(manager).getNotification(NotificationHelper.ALARM_TYPE_RTC);
        assertEquals(Constants.CHANNEL_ID, notification.getChannelId());
        // The channel must actually be registered with the manager, not only named on the
        // notification.
        assertNotNull(manager.getNotificationChannel(Constants.CHANNEL_ID));
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(lines.contains(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        // Tapping the notification must open MainActivity.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }
}
