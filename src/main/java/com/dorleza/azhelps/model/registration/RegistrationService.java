/*
 * Starts a sign-up flow of a chosen RegistrationType and, for Facebook, carries it through login
 * and a Graph "me" request to a pre-filled registration screen. startSignUp records the type, then
 * either opens the email registration activity directly or registers LoginResultFacebookCallback
 * on the CallbackManager and begins a read-permission login. The callback waits for the fragment's
 * Listenable signal, fetches the profile fields, parses them with FacebookParser and launches the
 * registration activity with the result. finishSignUp uses the type stored by the most recent
 * startSignUp call to decide whether to log out.
 */
package com.dorleza.azhelps.model.registration;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.common.Listenable;
import com.dorleza.azhelps.model.Registration;
import com.dorleza.azhelps.ui.activity.SavingsRegistrationActivity;
import com.dorleza.azhelps.ui.fragment.ProgressFragment;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONException;

public class RegistrationService {
    private final CallbackManager callbackManager;
    private final FacebookParser facebookParser;
    /**
     * Null until startSignUp runs, so calling finishSignUp before any start does nothing.
     */
    private RegistrationType registrationType;

    public RegistrationService(CallbackManager callbackManager, FacebookParser facebookParser) {
        this.callbackManager = callbackManager;
        this.facebookParser = facebookParser;
    }

    public void finishSignUp() {
        if (registrationType == RegistrationType.FACEBOOK) {
            LoginManager.getInstance().logOut();
        }
    }

    public void startSignUp(Fragment fragment, int requestCode, RegistrationType type) {
        registrationType = type;
        switch (type) {
            case EMAIL:
                SavingsRegistrationActivity.launchForResult(fragment, RegistrationType.EMAIL, requestCode);
                break;
            case FACEBOOK:
                // Drops any leftover session from an earlier attempt so it is not reused for this
                // login.
                LoginManager.getInstance().logOut();
                // Login results reach this callback through callbackManager, so the hosting screen
                // must pass its activity results to this same instance.
                LoginManager.getInstance().registerCallback(callbackManager, new LoginResultFacebookCallback(facebookParser, fragment, requestCode));
                // The email and user_birthday permissions back the email and birthday fields that
                // FacebookParser reads.
                LoginManager.getInstance().logInWithReadPermissions(fragment.getActivity(), Arrays.asList("public_profile", "email", "user_birthday"));
                break;
        }
    }

    /**
     * Holds the fragment and request code so the registration activity can be launched for result
     * from the same fragment after the asynchronous login.
     */
    static class LoginResultFacebookCallback implements FacebookCallback<LoginResult> {
        private final FacebookParser facebookParser;
        private final Context context;
        private final Fragment fragment;
        private final int requestCode;

        public LoginResultFacebookCallback(FacebookParser facebookParser, Fragment fragment, int requestCode) {
            this.facebookParser = facebookParser;
            // The context is captured once at construction, while the fragment is known to be
            // attached, and is used later for the dialog strings.
            this.context = fragment.getContext();
            this.fragment = fragment;
            this.requestCode = requestCode;
        }

        @Override
        public void onSuccess(final LoginResult loginResult) {
            // If the fragment is not Listenable, a successful login goes no further: no profile
            // request is made and no registration screen opens.
            if (fragment instanceof Listenable) {
                ((Listenable) fragment).addListener(() -> {
                    DialogFragment progressFragment = ProgressFragment.newInstance(
                            context.getString(R.string.getting_user_name_title),
                            context.getString(R.string.getting_user_name_description));
                    progressFragment.show(fragment.getFragmentManager(), "ProgressFragment");

                    // Runs asynchronously once the response arrives; every branch below dismisses
                    // the progress dialog and logs out.
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                        try {
                            // A null object means no user data came back; the session is closed
                            // and the dialog removed without launching anything.
                            if (object == null) {
                                LoginManager.getInstance().logOut();
                                progressFragment.dismiss();
                                return;
                            }
                            final Registration registration = facebookParser.parse(object);
                            progressFragment.dismiss();

                            // The session ends once the profile is read, and the parsed
                            // Registration carries the data on to the activity.
                            LoginManager.getInstance().logOut();

                            SavingsRegistrationActivity.launchForResultWithRegistration(fragment, RegistrationType.FACEBOOK, requestCode, registration);

                        } catch (JSONException e) {
                            LoginManager.getInstance().logOut();
                            progressFragment.dismiss();
                            e.printStackTrace();
                        }
                    });
                    // Asks for exactly the keys FacebookParser reads.
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", FacebookParser.FIELD_LIST);
                    request.setParameters(parameters);
                    request.executeAsync();
                });
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
            // On a login error the flow falls back to email registration with the same request
            // code, so the caller handles the result the same way, while registrationType stays
            // FACEBOOK.
            LoginManager.getInstance().logOut();
            SavingsRegistrationActivity.launchForResult(fragment, RegistrationType.EMAIL, requestCode);
        }
    }
}
