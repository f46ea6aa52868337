/*
 * Forwards each tick of the interval stream to the retail savings fragment, which advances its
 * message pager; the tick count is passed on unchanged.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import rx.functions.Action1;

final class AutoScrollTickAction implements Action1<Long> {
    private final RetailSavingsBenefitFragment fragment;

    private AutoScrollTickAction(RetailSavingsBenefitFragment fragment) {
        this.fragment = fragment;
    }

    static Action1<Long> create(RetailSavingsBenefitFragment fragment) {
        return new AutoScrollTickAction(fragment);
    }

    @Override
    public void call(Long aLong) {
        fragment.scrollToNext(aLong);
    }
}
