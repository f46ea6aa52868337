/*
 * Stateless Rx map step that turns one LifestyleContent item into its LifestyleFilter list via
 * LifestyleFilter.filtersFromLifestyle. LifestyleFilterAdapter runs it between its two flattening
 * steps.
 */
package com.dorleza.azhelps.ui.adapter;

import com.dorleza.azhelps.model.LifestyleContent;
import com.dorleza.azhelps.model.LifestyleFilter;

final class FilterListFromContentMapper implements rx.functions.Func1 {

	private static final FilterListFromContentMapper instance = new FilterListFromContentMapper();

	private FilterListFromContentMapper(){}
	public static rx.functions.Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object t) {
		LifestyleContent c = (LifestyleContent) t;
		return LifestyleFilter.filtersFromLifestyle(c);
	}

}
