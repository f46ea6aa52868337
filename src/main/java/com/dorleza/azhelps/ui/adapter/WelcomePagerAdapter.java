/*
 * Pager of exactly three welcome pages: getItem builds a new WelcomeFragment for position 0, 1 or
 * 2, the only positions getCount allows.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dorleza.azhelps.ui.fragment.WelcomeFragment;

public class WelcomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

  public WelcomePagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override public Fragment getItem(int position) {
    return WelcomeFragment.newInstance(position);
  }

  @Override public int getCount() {
    return 3;
  }
}
