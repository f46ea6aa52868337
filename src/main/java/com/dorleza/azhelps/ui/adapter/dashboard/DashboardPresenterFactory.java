/*
 * Dagger factory that builds a new HomeCardsPresenter on every get() call. It takes one
 * HomeCardsPagerAdapter and one HomeCardsLoader from the two providers at that moment, whatever
 * the field names say.
 */
package com.dorleza.azhelps.ui.adapter.dashboard;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardPresenterFactory implements Factory<HomeCardsPresenter> {

  private final Provider<HomeCardsPagerAdapter> lifestyleServiceProvider;

  private final Provider<HomeCardsLoader> dataProvider;

  public DashboardPresenterFactory(Provider<HomeCardsPagerAdapter> lifestyleServiceProvider,
      Provider<HomeCardsLoader> dataProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // only fails in createPresenter.
    assert lifestyleServiceProvider != null;
    this.lifestyleServiceProvider = lifestyleServiceProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static Factory<HomeCardsPresenter> create(Provider<HomeCardsPagerAdapter> lifestyleServiceProvider,
      Provider<HomeCardsLoader> dataProvider) {
    return new DashboardPresenterFactory(lifestyleServiceProvider, dataProvider);
  }

  /**
   * Both providers are asked again on each call, so whether the presenters share an adapter or
   * loader depends on how those providers are bound.
   */
  public HomeCardsPresenter createPresenter() {
    return new HomeCardsPresenter(
        lifestyleServiceProvider.get(),
        dataProvider.get()
    );
  }

  @Override
  public HomeCardsPresenter get() {
    return createPresenter();
  }
}
