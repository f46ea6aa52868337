package com.dorleza.azhelps.ui.activity;

import io.realm.RealmObject;
import rx.functions.Func1;

/**
 * Stateless shared instance that tells whether the RealmObject is loaded. Input that is not
 * a RealmObject throws ClassCastException.
 */
final class MedicationDetailRealmMapper implements Func1 {
    private static final MedicationDetailRealmMapper INSTANCE = new MedicationDetailRealmMapper();

    private MedicationDetailRealmMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object realmObject) {
        return ((RealmObject) realmObject).isLoaded();
    }
}
