/*
 * Forwards a tap to LifestyleContentAdapter.onRefreshClick, holding only a reference to the
 * adapter it was created for.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class SecondaryClickListener implements View.OnClickListener {

	private final LifestyleContentAdapter adapter;

	private SecondaryClickListener(LifestyleContentAdapter adapter) {
		this.adapter = adapter;
	}

	public static View.OnClickListener create(LifestyleContentAdapter adapter) {
		return new SecondaryClickListener(adapter);
	}

	@Override
	public void onClick(View v) {
		adapter.onRefreshClick(v);
	}

}
