/*
 * FragmentPagerAdapter that shows one SavingsOfferFragment per Medication, with the page count and
 * order taken from the given list.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.ui.fragment.SavingsOfferFragment;

import java.util.List;

public class SavingsOfferPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    /**
     * Stored by reference, so getCount follows later changes made to the caller's list.
     */
    List<Medication> medications;

    public SavingsOfferPagerAdapter(FragmentManager fm, List<Medication> medications) {
        super(fm);
        this.medications = medications;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
        // Each page receives the medication at that index.
        return SavingsOfferFragment.newInstance(medications.get(position));
    }

    @Override
    public int getCount() {
        return medications.size();
    }
}
