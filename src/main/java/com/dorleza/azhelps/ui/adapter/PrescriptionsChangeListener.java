package com.dorleza.azhelps.ui.adapter;

import io.realm.an;
import io.realm.az;

/**
 * Forwards every change notification to the adapter, cast to the results type it was registered
 * on.
 */
final class PrescriptionsChangeListener implements an {

    private final PrescriptionAdapter2 adapter;

    private PrescriptionsChangeListener(PrescriptionAdapter2 adapter) {
        this.adapter = adapter;
    }

    public static an create(PrescriptionAdapter2 adapter) {
        return new PrescriptionsChangeListener(adapter);
    }

    @Override
    public void a(Object o) {
        adapter.onDataChanged((az) o);
    }

}
