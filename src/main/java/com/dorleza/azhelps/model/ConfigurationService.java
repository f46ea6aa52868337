/*
 * Fetches general app info over the network through a Retrofit-created ConfigurationApi and stores
 * it in the shared Realm, returning the stored copy. The request runs on the io scheduler with a
 * 10-second timeout, and the Realm write happens on the main thread, the thread the injected Realm
 * instance is used on. On failure any open transaction is cancelled on the main thread and the
 * error is logged, then passed on to the subscriber.
 */
package com.dorleza.azhelps.model;

import android.util.Log;

import com.dorleza.azhelps.api.ConfigurationApi;
import com.dorleza.azhelps.utils.MainThreadExecutor;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfigurationService {
    private static final String TAG = "ConfigurationService";

    private final Retrofit retrofit;
    private final Realm realm;
    private final MainThreadExecutor threadUtils;

    public ConfigurationService(final Retrofit retrofit, final Realm realm,
                                final MainThreadExecutor threadUtils) {
        this.retrofit = retrofit;
        this.realm = realm;
        this.threadUtils = threadUtils;
    }

    /**
     * Lazy like any Single: nothing is requested or written until subscribed.
     */
    public Single<GeneralInfo> updateGeneralInfo() {
        return retrofit.create(ConfigurationApi.class)
                .getGeneralInfo()
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(metadata -> {
                    // The write is wrapped in an explicit transaction because Realm rejects
                    // changes outside one; copyToRealmOrUpdate then inserts the record or
                    // overwrites the existing one, and the managed copy is returned.
                    realm.beginTransaction();
                    GeneralInfo info = realm.copyToRealmOrUpdate(metadata.getInfo());
                    realm.commitTransaction();
                    return info;
                })
                .doOnError(e -> {
                    threadUtils.runOnMainThread(() -> {
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                    });
                    Log.e(TAG, "Could not save general info", e);
                });
    }
}
