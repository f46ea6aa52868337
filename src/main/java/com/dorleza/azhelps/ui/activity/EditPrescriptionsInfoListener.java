/*
 * Info-fragment callback that passes its boolean straight to
 * EditPrescriptionsActivity.setDeleteEnabled, so the delete control's enabled state follows the
 * flag reported by onHasItemsChanged.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.fragment.RxInfoFragment;

final class EditPrescriptionsInfoListener implements RxInfoFragment.InfoVisibilityListener {

    private final EditPrescriptionsActivity activity;

    private EditPrescriptionsInfoListener(EditPrescriptionsActivity activity) {
        this.activity = activity;
    }

    public static RxInfoFragment.InfoVisibilityListener create(EditPrescriptionsActivity activity) {
        return new EditPrescriptionsInfoListener(activity);
    }

    @Override
    public void onHasItemsChanged(boolean isInfoVisible) {
        activity.setDeleteEnabled(isInfoVisible);
    }
}
