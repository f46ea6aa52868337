/*
 * Forwards a tap to LifestyleContentAdapter.onRetryClick, holding only a reference to the adapter
 * it was created for.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class PrimaryClickListener implements View.OnClickListener {

	private final LifestyleContentAdapter adapter;

	private PrimaryClickListener(LifestyleContentAdapter adapter) {
		this.adapter = adapter;
	}

	public static View.OnClickListener create(LifestyleContentAdapter adapter) {
		return new PrimaryClickListener(adapter);
	}

	@Override
	public void onClick(View v) {
		adapter.onRetryClick(v);
	}

}
