/*
 * Adapter callback that hands the chosen LifestyleFilter unchanged to
 * LifestyleFilterActivity.returnFilter; the listener holds no state beyond the activity reference.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.LifestyleFilter;
import com.dorleza.azhelps.ui.adapter.LifestyleFilterAdapter;

final class LifestyleFilterSelectListener implements LifestyleFilterAdapter.FilterListener {
    private final LifestyleFilterActivity activity;

    private LifestyleFilterSelectListener(LifestyleFilterActivity activity) {
        this.activity = activity;
    }

    public static LifestyleFilterAdapter.FilterListener create(LifestyleFilterActivity activity) {
        return new LifestyleFilterSelectListener(activity);
    }

    @Override
    public void onFilterSelected(LifestyleFilter filter) {
        activity.returnFilter(filter);
    }
}
