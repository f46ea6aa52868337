package com.dorleza.azhelps.ui.adapter;

/**
 * Passes the argument of a(Object) to CreatePrescriptionAdapter.onDataChanged after casting it to
 * io.realm.az.
 */
final class RefillChangeListener implements io.realm.an {

    private final CreatePrescriptionAdapter listener;

    private RefillChangeListener(CreatePrescriptionAdapter listener) {
        this.listener = listener;
    }

    public static io.realm.an create(CreatePrescriptionAdapter listener) {
        return new RefillChangeListener(listener);
    }

    @Override
    public void a(Object data) {
        listener.onDataChanged((io.realm.az) data);
    }
}
