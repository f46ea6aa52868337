package com.tune;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Tune SDK (attribution and in-app event measurement): the user profile and the
 * referral sources are kept in memory, and each measured session or event is written with them to
 * Android's log. Nothing is sent over the network.
 */
public class Tune {

    private static Tune instance;

    private final String advertiserId;
    private String userId;
    private String userEmail;
    private String userName;
    private int age;
    private TuneGender gender;
    private String referralSource;
    private String referralUrl;

    private Tune(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public static Tune init(Context context, String advertiserId, String conversionKey) {
        instance = new Tune(advertiserId);
        return instance;
    }

    public static Tune getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(TuneGender gender) {
        this.gender = gender;
    }

    /**
     * The calling package and the launching intent's data, as the SDK records them.
     */
    public void setReferralSources(Activity activity) {
        referralSource = activity.getCallingPackage();
        referralUrl = activity.getIntent().getDataString();
    }

    public void measureSession() {
        measure("session");
    }

    public void measureEvent(String eventName) {
        measure(eventName);
    }

    private void measure(String eventName) {
        String event = eventName + " [advertiser " + advertiserId + ", user " + userId + ", email " + userEmail
                + ", name " + userName + ", age " + age + ", gender " + gender
                + ", referral " + referralSource + " " + referralUrl + "]";
        Log.i("Tune", "Measured " + event);
    }
}
