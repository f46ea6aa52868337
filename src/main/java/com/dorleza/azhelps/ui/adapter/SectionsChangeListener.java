package com.dorleza.azhelps.ui.adapter;

import com.dorleza.azhelps.model.LifestyleSection;

/**
 * Passes a change notification to the adapter with both the registered sections and the delivered
 * element, which is cast to the same type.
 */
final class SectionsChangeListener implements io.realm.an {

	private final LifestyleFilterAdapter adapter;
	private final io.realm.az<LifestyleSection> sections;

	private SectionsChangeListener(LifestyleFilterAdapter adapter, io.realm.az<LifestyleSection> sections) {
		this.adapter = adapter;
		this.sections = sections;
	}

	public static io.realm.an create(LifestyleFilterAdapter adapter, io.realm.az<LifestyleSection> sections) {
		return new SectionsChangeListener(adapter, sections);
	}

	@Override
	public void a(Object element) {
		adapter.onSectionsChanged(sections, (io.realm.az<LifestyleSection>) element);
	}
}
