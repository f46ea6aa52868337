/*
 * Realm change listener that links a RealmResults of sections to a LifestyleFilterAdapter. On each
 * change it passes the results captured at creation and the changed element to onSectionsChanged,
 * which reloads the filter data.
 */
package com.dorleza.azhelps.ui.adapter;

import com.dorleza.azhelps.model.LifestyleSection;

final class SectionsChangeListener implements io.realm.RealmChangeListener {

	private final LifestyleFilterAdapter adapter;
	private final io.realm.RealmResults<LifestyleSection> sections;

	private SectionsChangeListener(LifestyleFilterAdapter adapter, io.realm.RealmResults<LifestyleSection> sections) {
		this.adapter = adapter;
		this.sections = sections;
	}

	public static io.realm.RealmChangeListener create(LifestyleFilterAdapter adapter, io.realm.RealmResults<LifestyleSection> sections) {
		return new SectionsChangeListener(adapter, sections);
	}

	@Override
	public void onChange(Object element) {
		// The cast expects Realm to pass the changed RealmResults itself; any other element type
		// throws ClassCastException.
		adapter.onSectionsChanged(sections, (io.realm.RealmResults<LifestyleSection>) element);
	}
}
