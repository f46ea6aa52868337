/*
 * Identity cast used with flatMapIterable, so each filter list is emitted as separate
 * LifestyleFilter items; a non-List input throws ClassCastException.
 */
package com.dorleza.azhelps.ui.adapter;

import java.util.List;

final class FilterListMapper implements rx.functions.Func1 {

	private static final FilterListMapper instance = new FilterListMapper();

	private FilterListMapper(){}
	public static rx.functions.Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object t) {
		return (List) t;
	}

}
