/*
 * Posts a local notification when its broadcast arrives. onReceive fills a list of Hindi teaser
 * lines and picks an index. It wraps a MainActivity launch in a PendingIntent and posts the
 * notification. The buildLocalNotification builder reads textList and pos, so onReceive must set
 * both before calling it.
 */
package com.garberia.bewafashayari.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.garberia.bewafashayari.R;
import com.garberia.bewafashayari.activities.MainActivity;
import com.garberia.bewafashayari.utils.Constants;
import com.garberia.bewafashayari.utils.Utility;

import java.util.ArrayList;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * The source of the notification text; onReceive appends the eight lines on each call before
     * pos is used to index it.
     */
    ArrayList<String> textList= new ArrayList<>();
    /**
     * Index into textList chosen per broadcast; it must be a valid index, so at most 7 for the
     * eight lines added below.
     */
    int pos=0;
    @Override
    public void onReceive(Context context, Intent intent) {
        textList.add("सारी दुनिया को दिखा दो अपना गम");
        textList.add("दिखा दो अपने दिल का दर्द सबको");
        textList.add("बता दो उस बेवफा को की कितना प्यार करते हो तुम उससे");
        textList.add("धोखा मिला है प्यार में दिखा दो सारी दुनिया को");
        textList.add("दिखा दो अपने दिल में छुपा हुआ दर्द का तू\u095eान");
        textList.add("बता दो उसे की इंतजार कर रहे हो आप उसका");
        textList.add("त\u095cप रहे हो उसकी यादों में ? बता दो उसे शायरी से");
        textList.add("ब्रेकअप हो गया ? बता दो दुनिया को की प्यार न करे");
        // The picked line becomes the notification body in buildLocalNotification.
        pos= Utility.getRandomNum(7);
        Intent intentToRepeat = new Intent(context, MainActivity.class);
        intentToRepeat.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Reusing ALARM_TYPE_RTC as the request code with FLAG_UPDATE_CURRENT means an existing
        // matching PendingIntent is updated rather than a second one created.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NotificationHelper.ALARM_TYPE_RTC, intentToRepeat, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = buildLocalNotification(context,pendingIntent).build();
        // A fixed notification ID makes each new alarm replace the previous notification instead
        // of stacking another one.
        NotificationHelper.getNotificationManager(context).notify(NotificationHelper.ALARM_TYPE_RTC/*NOTIFICATION ID*/ , notification);
    }

    /**
     * Throws IndexOutOfBoundsException if called before onReceive has filled textList; auto-cancel
     * removes the notification once the user taps it.
     */
    public NotificationCompat.Builder buildLocalNotification(Context context, PendingIntent pendingIntent) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Constants.CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(textList.get(pos))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true);
        return builder;
    }
}
