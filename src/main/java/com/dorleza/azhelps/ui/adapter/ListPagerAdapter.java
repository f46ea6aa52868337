/*
 * Fragment pager over a list of fragments that are already built. Each position returns the
 * fragment at that index, and the count is the list's current size.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

public class ListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	private final List<Fragment> fragments;

	public ListPagerAdapter(android.support.v4.app.FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
