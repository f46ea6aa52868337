package com.dorleza.azhelps.ui.activity;

import io.realm.aw;
import rx.c.g_2;

/**
 * Stateless shared instance that calls the static MedicationDetailMain.mapRealm. Input that is not
 * an aw throws ClassCastException.
 */
final class MedicationDetailRealmMapper implements g_2 {
    private static final MedicationDetailRealmMapper INSTANCE = new MedicationDetailRealmMapper();

    private MedicationDetailRealmMapper() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return MedicationDetailMain.mapRealm((aw) obj);
    }
}
