/*
 * Fragment pager with one page per NavigationTab constant, in declaration order. Each page is a
 * StackHolderFragment created for the tab at that position.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v4.app.Fragment;

import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;
import com.dorleza.azhelps.ui.fragment.stackholder.StackHolderFragment;

public class MedicationPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	public MedicationPagerAdapter(android.support.v4.app.FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public Fragment getItem(int position) {
		// The position is used directly as the enum index, so reordering NavigationTab reorders
		// the pages.
		return StackHolderFragment.newInstance(NavigationTab.values()[position]);
	}

	@Override
	public int getCount() {
		return NavigationTab.values().length;
	}
}
