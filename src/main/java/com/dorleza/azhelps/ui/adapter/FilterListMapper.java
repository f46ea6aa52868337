package com.dorleza.azhelps.ui.adapter;

import java.util.List;

/**
 * Only casts the value to List, with no copying or filtering.
 */
final class FilterListMapper implements rx.c.g_2 {

	private static final FilterListMapper instance = new FilterListMapper();

	private FilterListMapper(){}
	public static rx.c.g_2 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object t) {
		return (List) t;
	}

}
