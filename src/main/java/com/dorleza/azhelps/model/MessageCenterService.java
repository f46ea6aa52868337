/*
 * Fetches a message body through a Retrofit MessageCenterApi, authenticating as the Urban Airship
 * rich-push inbox user with an HTTP Basic header.
 */
package com.dorleza.azhelps.model;

import android.util.Base64;

import com.dorleza.azhelps.api.MessageCenterApi;
import com.urbanairship.UAirship;
import com.urbanairship.richpush.RichPushUser;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageCenterService {

    private Retrofit retrofit;

    public MessageCenterService(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Returns "Basic " plus the Base64 of "username:password". NO_WRAP keeps line breaks out of
     * the header value. getBytes uses the platform default charset.
     */
    private String createBasicAuth(String username, String password) {
        String concatenated = username + ":" + password;
        String base64 = Base64.encodeToString(concatenated.getBytes(), Base64.NO_WRAP);
        return "Basic " + base64;
    }

    public Observable<String> getMessageBody(String messageId) {
        // Builds a new API instance from the injected Retrofit on every call.
        MessageCenterApi messageCenterApi = retrofit.create(MessageCenterApi.class);

        // Authenticates with the rich push user's credentials
        RichPushUser richPushUser = UAirship.shared().getInbox().getUser();
        String authString = createBasicAuth(richPushUser.getId(), richPushUser.getPassword());

        // The request runs on the io scheduler and results arrive on the Android main thread. If
        // no response comes within 10 seconds, the observable emits a timeout error instead.
        return messageCenterApi.getBody(messageId, authString)
                .subscribeOn(Schedulers.io())
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
