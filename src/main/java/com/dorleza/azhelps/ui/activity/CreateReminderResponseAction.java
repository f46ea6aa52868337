/*
 * Side-effect consumer that passes each Retrofit Response to the activity's static handleResponse.
 */
package com.dorleza.azhelps.ui.activity;

import retrofit2.Response;
import rx.functions.Action1;

final class CreateReminderResponseAction implements Action1 {

    private static final CreateReminderResponseAction INSTANCE = new CreateReminderResponseAction();

    private CreateReminderResponseAction() {
        // Instance creation blocked
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object input) {
        // The raw Response cast drops the body type, so handleResponse receives an unparameterized
        // response.
        CreateReminderActivity.handleResponse((Response) input);
    }
}
