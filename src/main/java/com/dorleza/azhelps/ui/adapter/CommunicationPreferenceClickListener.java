/*
 * Click listener that ties one CommunicationPreference to its CommunicationOptionsAdapter. On each
 * click it passes that preference and the clicked view to the adapter's openLink.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.CommunicationPreference;

final class CommunicationPreferenceClickListener implements View.OnClickListener {

    private final CommunicationPreference preference;
    private final CommunicationOptionsAdapter adapter;

    private CommunicationPreferenceClickListener(CommunicationOptionsAdapter adapter, CommunicationPreference preference) {
        this.adapter = adapter;
        this.preference = preference;
    }

    /**
     * Factory that stands in for the private constructor. Each call returns a new listener holding
     * the given adapter and preference.
     */
    public static View.OnClickListener create(CommunicationOptionsAdapter adapter, CommunicationPreference preference) {
        return new CommunicationPreferenceClickListener(adapter, preference);
    }

    @Override
    public void onClick(View v) {
        adapter.openLink(preference, v);
    }
}
