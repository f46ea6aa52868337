package com.urbanairship.wallet.pass;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the wallet pass that the savings card offers to add (Urban Airship wallet; the
 * library classes behind the code's names are not identified, so Pass, LoyaltyPass and Field
 * are named for what they do). No wallet service or wallet app exists here:
 * requestToSavePass(activity, requestCode), which would open the add-to-wallet screen, writes the
 * pass to Android's log.
 */
public class Pass {

    public void requestToSavePass(Activity activity, int requestCode) {
        Log.i("Pass", "Add to wallet, request " + requestCode + ": " + this);
    }
}
