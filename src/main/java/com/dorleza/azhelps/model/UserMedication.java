/*
 * Stores a medication by name in Realm and can build one from an OldMedication record.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.model.old.realm.OldMedication;

import io.realm.RealmObject;
import io.realm.UserMedicationRealmProxyInterface;

public class UserMedication extends RealmObject implements UserMedicationRealmProxyInterface {
    private String name;

    /**
     * Returns null for a null input instead of an empty medication; only the medication name is
     * copied.
     */
    public static UserMedication fromOldMedication(OldMedication oldMedication) {
        if (oldMedication == null) {
            return null;
        }

        UserMedication userMedication = new UserMedication();
        userMedication.setName(oldMedication.getMedicationName());

        return userMedication;
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    public void setName(String name) {
        realmSet$name(name);
    }
}
