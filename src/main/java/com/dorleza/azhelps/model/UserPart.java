/*
 * Lists the user profile sections, each paired with a string resource id for its title.
 */
package com.dorleza.azhelps.model;

import com.dorleza.AZhelps.R;

public enum UserPart {
    COMMUNICATION_OPTIONS(R.string.communication_options_title),
    HEALTH_CARE_COVERAGE(R.string.health_care_coverage_title),
    PHARMACY_PREFERENCE(R.string.pharmacy_preference_title),
    INFORMATION(R.string.information_title);

    /**
     * Android string resource id, to be resolved through a Context or Resources, not display text.
     */
    private int title;

    UserPart(int title) {
        this.title = title;
    }

    public int getTitle() {
        return title;
    }
}
