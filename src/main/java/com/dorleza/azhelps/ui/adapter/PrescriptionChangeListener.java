package com.dorleza.azhelps.ui.adapter;

/**
 * Passes the argument of a(Object) to onPrescriptionsChanged after casting it to io.realm.az.
 */
final class PrescriptionChangeListener implements io.realm.an {

    private final PrescriptionAdapter adapter;

    private PrescriptionChangeListener(PrescriptionAdapter adapter) {

        this.adapter = adapter;
    }

    public static io.realm.an create(PrescriptionAdapter adapter) {
        return new PrescriptionChangeListener(adapter);
    }

    @Override
    public void a(Object data) {
        adapter.onPrescriptionsChanged((io.realm.az) data);
    }
}
