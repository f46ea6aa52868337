/*
 * Identity cast that lets flatMapIterable emit each element of a list separately;
 * LifestyleFilterAdapter uses it to unpack what getFilteredArticles emits.
 */
package com.dorleza.azhelps.ui.adapter;

import java.util.List;

final class SectionListMapper implements rx.functions.Func1 {

	private static final SectionListMapper instance = new SectionListMapper();

	private SectionListMapper(){}
	public static rx.functions.Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object t) {
		return (List) t;
	}

}
