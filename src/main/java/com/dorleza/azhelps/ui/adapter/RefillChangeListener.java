/*
 * Adapts a CreatePrescriptionAdapter to Realm's change-listener interface so it can be registered
 * on query results. Instances come only from create(), because the constructor is private.
 */
package com.dorleza.azhelps.ui.adapter;

/**
 * Passes the argument of onChange(Object) to CreatePrescriptionAdapter.onDataChanged after casting it to
 * io.realm.RealmResults.
 */
final class RefillChangeListener implements io.realm.RealmChangeListener {

    private final CreatePrescriptionAdapter listener;

    private RefillChangeListener(CreatePrescriptionAdapter listener) {
        this.listener = listener;
    }

    public static io.realm.RealmChangeListener create(CreatePrescriptionAdapter listener) {
        return new RefillChangeListener(listener);
    }

    @Override
    public void onChange(Object data) {
        listener.onDataChanged((io.realm.RealmResults) data);
    }
}
