/*
 * Bridges Realm change notifications to CreateReminderSelectMedicationAdapter.onDataChanged, which
 * redraws the whole list.
 */
package com.dorleza.azhelps.ui.adapter;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

final class PrescriptionsChangeListener implements RealmChangeListener {

    private final CreateReminderSelectMedicationAdapter adapter;

    private PrescriptionsChangeListener(CreateReminderSelectMedicationAdapter adapter) {
        this.adapter = adapter;
    }

    public static RealmChangeListener create(CreateReminderSelectMedicationAdapter adapter) {
        return new PrescriptionsChangeListener(adapter);
    }

    @Override
    public void onChange(Object o) {
        // The cast relies on this listener being attached to a RealmResults, as the adapter's
        // constructor does.
        adapter.onDataChanged((RealmResults) o);
    }

}
