package com.dorleza.azhelps.ui.adapter;

/**
 * Passes the argument of onChange(Object) to onPrescriptionsChanged after casting it to io.realm.RealmResults.
 */
final class ReminderChangeListener implements io.realm.RealmChangeListener {

    private final ReminderAdapter adapter;

    private ReminderChangeListener(ReminderAdapter adapter) {

        this.adapter = adapter;
    }

    public static io.realm.RealmChangeListener create(ReminderAdapter adapter) {
        return new ReminderChangeListener(adapter);
    }

    @Override
    public void onChange(Object data) {
        adapter.onPrescriptionsChanged((io.realm.RealmResults) data);
    }
}
