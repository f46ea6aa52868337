/*
 * Lets PrescriptionAdapter follow its Realm results. The adapter's constructor registers one of
 * these, and every change reaches onPrescriptionsChanged, which rebinds all rows.
 */
package com.dorleza.azhelps.ui.adapter;

/**
 * Passes the argument of onChange(Object) to onPrescriptionsChanged after casting it to io.realm.RealmResults.
 */
final class PrescriptionChangeListener implements io.realm.RealmChangeListener {

    private final PrescriptionAdapter adapter;

    private PrescriptionChangeListener(PrescriptionAdapter adapter) {

        this.adapter = adapter;
    }

    public static io.realm.RealmChangeListener create(PrescriptionAdapter adapter) {
        return new PrescriptionChangeListener(adapter);
    }

    @Override
    public void onChange(Object data) {
        adapter.onPrescriptionsChanged((io.realm.RealmResults) data);
    }
}
