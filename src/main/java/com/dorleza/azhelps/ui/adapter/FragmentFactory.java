/*
 * Creates the fragment for one page value; FactoryPagerAdapter calls it once per page position.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v4.app.Fragment;

public interface FragmentFactory<T> {

	Fragment createFragment(T page);

}
