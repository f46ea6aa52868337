/*
 * Copies between plain Java lists and Realm RealmLists, wrapping each string in a RealmString and
 * unwrapping it back; element order is kept in every direction.
 */
package com.dorleza.azhelps.utils;

import com.dorleza.azhelps.model.ReminderInstant;
import com.dorleza.azhelps.realm.RealmString;

import java.util.ArrayList;
import java.util.List;

public class RealmListConverter {
    public static io.realm.RealmList<RealmString> stringsToRealmList(List<String> list) {
        io.realm.RealmList<RealmString> realmList = new io.realm.RealmList<>();
        // A null input list throws NullPointerException when iterated; an empty one yields an
        // empty RealmList.
        for (String item : list) {
            realmList.add(new RealmString(item));
        }
        return realmList;
    }

    public static List<String> realmListToStrings(io.realm.RealmList<RealmString> list) {
        List<String> strings = new ArrayList<>();
        for (RealmString item : list) {
            strings.add(item.getValue());
        }
        return strings;
    }

    /**
     * Adds the same ReminderInstant objects to a new RealmList rather than creating new ones.
     */
    public static io.realm.RealmList<ReminderInstant> remindersToRealmList(List<ReminderInstant> reminders) {
        io.realm.RealmList<ReminderInstant> realmList = new io.realm.RealmList<>();

        for (ReminderInstant item : reminders) {
            realmList.add(item);
        }

        return realmList;
    }

    public static io.realm.RealmList<RealmString> realmStringsToRealmList(List<RealmString> strings) {
        io.realm.RealmList<RealmString> realmList = new io.realm.RealmList<>();

        for (RealmString item : strings) {
            realmList.add(item);
        }

        return realmList;
    }
}
