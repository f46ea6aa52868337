package com.dorleza.azhelps.ui.adapter;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * Forwards every change notification to the adapter, cast to the results type it was registered
 * on.
 */
final class PrescriptionsChangeListener implements RealmChangeListener {

    private final PrescriptionAdapter2 adapter;

    private PrescriptionsChangeListener(PrescriptionAdapter2 adapter) {
        this.adapter = adapter;
    }

    public static RealmChangeListener create(PrescriptionAdapter2 adapter) {
        return new PrescriptionsChangeListener(adapter);
    }

    @Override
    public void onChange(Object o) {
        adapter.onDataChanged((RealmResults) o);
    }

}
