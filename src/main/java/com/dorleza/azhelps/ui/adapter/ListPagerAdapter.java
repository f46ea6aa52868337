package com.dorleza.azhelps.ui.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Returns the same fragment instances from the list it was given; the list is not copied.
 */
public class ListPagerAdapter extends android.support.v4.app.u {

	private final List<Fragment> fragments;

	public ListPagerAdapter(android.support.v4.app.s fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment a(int position) {
		return fragments.get(position);
	}

	@Override
	public int b() {
		return fragments.size();
	}
}
