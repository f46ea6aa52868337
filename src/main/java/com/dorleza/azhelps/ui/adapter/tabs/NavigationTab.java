/*
 * Lists the navigation tabs, each pairing a title string resource id with an icon selector
 * drawable resource id.
 */
package com.dorleza.azhelps.ui.adapter.tabs;

import com.dorleza.AZhelps.R;

public enum NavigationTab {
    /**
     * Declaration order sets ordinal order, so reordering these constants changes ordinal() and
     * values() results.
     */
    DASHBOARD(R.string.home, R.drawable.ic_home_selector),
    REMINDERS(R.string.reminders, R.drawable.ic_reminders_selector),
    RX_INFO(R.string.rx_info, R.drawable.ic_medication_selector),
    SAVINGS(R.string.savings, R.drawable.ic_savings_selector),
    PROFILE(R.string.profile, R.drawable.ic_profile_selector);

    private final int titleRes;
    private final int iconRes;

    NavigationTab(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
