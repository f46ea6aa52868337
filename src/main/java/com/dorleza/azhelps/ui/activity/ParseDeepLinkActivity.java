/*
 * Routes an incoming deep link and then closes itself without showing any screen of its own. It
 * picks MainActivity when Realm holds a valid User and WelcomeAndTermsOfUseActivity otherwise. It
 * then reads the link path: "/call" only dials the number and starts neither screen, while any
 * other path goes to the chosen screen along with its query parameters.
 */
package com.dorleza.azhelps.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.utils.IntentUtils;

import io.realm.Realm;

import java.util.Set;

import javax.inject.Inject;

public class ParseDeepLinkActivity extends Activity {

    @Inject
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ComponentProvider) getApplication()).getComponent().inject(this);

        Intent intent;
        // Registration is read from the first stored User; a missing or invalid object counts as
        // not registered.
        User user = realm.where(User.class).findFirst();
        boolean registered = user != null && user.isValid();
        if (registered) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, WelcomeAndTermsOfUseActivity.class);
        }

        if (getIntent() != null) {
            String deepLinkPath = getIntent().getData().getPath();

            if (deepLinkPath.equals("/call")) {
                String phoneNumber = getIntent().getData().getQueryParameter("number");
                if (phoneNumber != null) {
                    IntentUtils.dial(this, phoneNumber);
                }
            } else {
                // For a repeated name, getQueryParameter returns the first value, so "?a=1&a=2"
                // stores "1" under "a". Example: "/offers?id=5" passes the path "/offers" and the
                // bundle {id: "5"}.
                Set<String> queryParameterNames = getIntent().getData().getQueryParameterNames();
                Bundle bundle = new Bundle();
                for (String paramName : queryParameterNames) {
                    bundle.putString(paramName, getIntent().getData().getQueryParameter(paramName));
                }

                intent.putExtra("deep_link_path", deepLinkPath);
                intent.putExtra("deep_link_params", bundle);
                // Clearing the task leaves the target as the only activity, so Back from it leaves
                // the app instead of coming back here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }

        // Reached on every path, including "/call" and a null intent.
        finish();
    }
}
