/*
 * Shared FragmentFactory that builds an onboarding savings offer fragment for each medication
 * passed in.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v4.app.Fragment;

import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.ui.adapter.FragmentFactory;
import com.dorleza.azhelps.ui.fragment.OnboardingSavingsOfferFragment;

final class OnboardingSavingsFragmentFactory implements FragmentFactory {
    private static final OnboardingSavingsFragmentFactory INSTANCE = new OnboardingSavingsFragmentFactory();

    private OnboardingSavingsFragmentFactory() {
    }

    public static FragmentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Fragment createFragment(Object obj) {
        // The input must be a Medication, or ClassCastException is thrown; a new fragment is
        // created on every call.
        return (Fragment) OnboardingSavingsOfferFragment.newInstance((Medication) obj);
    }
}
