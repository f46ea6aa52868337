/*
 * Forwards a fired reminder alarm to ReminderAlarmService, copying its action and its title, body,
 * date_time and prescription_ids extras unchanged.
 */
package com.dorleza.azhelps;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class AlarmReceiver extends WakefulBroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    Intent myIntent = new Intent(context, ReminderAlarmService.class);

    myIntent.setAction(intent.getAction());

    myIntent.putExtra("title", intent.getStringExtra("title"));
    myIntent.putExtra("body", intent.getStringExtra("body"));
    myIntent.putExtra("date_time", intent.getLongExtra("date_time", 0L));
    myIntent.putStringArrayListExtra("prescription_ids", intent.getStringArrayListExtra("prescription_ids"));

    // Starting it as a wakeful service holds a wake lock while the service runs;
    // ReminderAlarmService releases it through completeWakefulIntent when it finishes.
    startWakefulService(context, myIntent);
  }
}
