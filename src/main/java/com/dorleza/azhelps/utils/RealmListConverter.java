package com.dorleza.azhelps.utils;

import com.dorleza.azhelps.model.ReminderInstant;
import com.dorleza.azhelps.realm.RealmString;

import java.util.ArrayList;
import java.util.List;

public class RealmListConverter {
    /**
     * Wraps each string in a new RealmString. A null list throws NullPointerException; an empty
     * one gives an empty result.
     */
    public static io.realm.at<RealmString> stringsToRealmList(List<String> list) {
        io.realm.at<RealmString> realmList = new io.realm.at<>();
        for (String item : list) {
            realmList.a(new RealmString(item));
        }
        return realmList;
    }

    /**
     * Reads each element's value back out; a null list throws NullPointerException.
     */
    public static List<String> realmListToStrings(io.realm.at<RealmString> list) {
        List<String> strings = new ArrayList<>();
        for (RealmString item : list) {
            strings.add(item.getValue());
        }
        return strings;
    }

    /**
     * These take objects that are already ReminderInstant or RealmString and pass each one through
     * without wrapping.
     */
    public static io.realm.at<ReminderInstant> remindersToRealmList(List<ReminderInstant> reminders) {
        io.realm.at<ReminderInstant> realmList = new io.realm.at<>();

        for (ReminderInstant item : reminders) {
            realmList.a(item);
        }

        return realmList;
    }

    public static io.realm.at<RealmString> realmStringsToRealmList(List<RealmString> strings) {
        io.realm.at<RealmString> realmList = new io.realm.at<>();

        for (RealmString item : strings) {
            realmList.a(item);
        }

        return realmList;
    }
}
