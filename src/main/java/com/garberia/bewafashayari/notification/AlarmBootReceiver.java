/*
 * Re-registers the repeating notification alarm through NotificationHelper whenever this receiver
 * gets a broadcast, whatever the intent's action.
 */
package com.garberia.bewafashayari.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper.scheduleRepeatingElapsedNotification(context);
    }
}
