/*
 * On each broadcast it receives, starts LocalNotificationService, which rebuilds the reminder
 * alarms, for example after a reboot has cleared them.
 */
package com.dorleza.azhelps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    context.startService(new Intent(context, LocalNotificationService.class));
  }
}
