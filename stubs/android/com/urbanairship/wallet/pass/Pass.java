package com.urbanairship.wallet.pass;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the wallet pass that the savings card offers to add (Urban Airship wallet; the
 * library class behind these names is not identified, so the package and names are the ones the
 * code writes). No wallet service or wallet app exists here: a(activity, requestCode), which
 * would open the add-to-wallet screen, writes the pass to Android's log.
 */
public class Pass {

    public void a(Activity activity, int requestCode) {
        Log.i("Pass", "Add to wallet, request " + requestCode + ": " + this);
    }
}
