/*
 * Fragment pager that builds each page on demand by passing the item at that position to a
 * FragmentFactory. The page count follows the list's current size.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

public class FactoryPagerAdapter<T> extends android.support.v4.app.FragmentPagerAdapter {

	private final FragmentFactory<T> factory;
	/**
	 * Stored as passed, so the pages follow later changes the caller makes to this list.
	 */
	private final List<T> items;

	public FactoryPagerAdapter(android.support.v4.app.FragmentManager fm, FragmentFactory<T> factory, List<T> items) {
		super(fm);
		this.factory = factory;
		this.items = items;
	}

	@Override
	public Fragment getItem(int position) {
		return factory.createFragment(items.get(position));
	}

	@Override
	public int getCount() {
		return items.size();
	}
}
