package com.dorleza.azhelps;

import android.content.Context;

import com.urbanairship.s;

public class UrbanAirshipPushReceiver extends com.urbanairship.c_2 {

  @Override
  protected boolean a(Context context, com.urbanairship.c_2.b_2 message) {
    String messageId = message.a().d();

    com.urbanairship.richpush.c_2 richMessage = s.a().o().b(messageId);

    // The lookup can return null; the message is then skipped.
    if (richMessage != null) {
      richMessage.i();
    }

    return false;
  }

  @Override
  protected boolean a(Context context, com.urbanairship.c_2.b_2 message, com.urbanairship.c_2.a_2 notificationInfo) {
    // Delegates to the two-argument overload so both paths behave identically.
    return a(context, message);
  }
}
