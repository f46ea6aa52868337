/*
 * Listener bound to one filter row. It captures the LifestyleFilterAdapter, the row's view holder
 * and that row's LifestyleFilter when the row is bound. On a tap it hands all three, plus the
 * clicked view, to the adapter's onItemClick.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.LifestyleFilter;

final class FilterClickListener implements View.OnClickListener {

	private final LifestyleFilterAdapter adapter;
	/**
	 * Keeping the holder lets the adapter tick this row's own checkbox after a selection.
	 */
	private final LifestyleSectionsViewHolder holder;
	private final LifestyleFilter filter;

	private FilterClickListener(LifestyleFilterAdapter adapter, LifestyleSectionsViewHolder holder, LifestyleFilter filter) {
		this.adapter = adapter;
		this.holder = holder;
		this.filter = filter;
	}

	public static View.OnClickListener create(LifestyleFilterAdapter adapter, LifestyleSectionsViewHolder holder, LifestyleFilter filter) {
		return new FilterClickListener(adapter, holder, filter);
	}

	@Override
	public void onClick(View v) {
		adapter.onItemClick(holder, filter, v);
	}

}
