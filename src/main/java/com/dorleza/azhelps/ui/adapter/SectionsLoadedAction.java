/*
 * Rx success callback that pairs the section list captured when loading started with the emitted
 * list of distinct filters. It hands both to LifestyleFilterAdapter.refreshItems, which rebuilds
 * every row.
 */
package com.dorleza.azhelps.ui.adapter;

import java.util.List;

final class SectionsLoadedAction implements rx.functions.Action1 {
	private final LifestyleFilterAdapter adapter;
	private final List sections;

	private SectionsLoadedAction(LifestyleFilterAdapter adapter, List sections) {
		this.adapter = adapter;
		this.sections = sections;
	}

	public static rx.functions.Action1 create(LifestyleFilterAdapter adapter, List sections) {
		return new SectionsLoadedAction(adapter, sections);
	}

	@Override
	public void call(Object t) {
		adapter.refreshItems(sections, (List) t);
	}
}
