package com.dorleza.azhelps.ui.adapter;

/**
 * Passes the argument of a(Object) to onPrescriptionsChanged after casting it to io.realm.az.
 */
final class ReminderChangeListener implements io.realm.an {

    private final ReminderAdapter adapter;

    private ReminderChangeListener(ReminderAdapter adapter) {

        this.adapter = adapter;
    }

    public static io.realm.an create(ReminderAdapter adapter) {
        return new ReminderChangeListener(adapter);
    }

    @Override
    public void a(Object data) {
        adapter.onPrescriptionsChanged((io.realm.az) data);
    }
}
