/*
 * Receives the loaded GeneralInfo record from the retail fragment's Realm query and passes it back
 * to that fragment. It also passes the two message page fragments created for that query, so the
 * texts land on exactly those pages.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import com.dorleza.azhelps.model.GeneralInfo;

import rx.functions.Action1;

final class RetailMessagesAction implements Action1<GeneralInfo> {
    private final RetailSavingsBenefitFragment retailFragment;
    private final SavingsBenefitFragment messageOneFragment;
    private final SavingsBenefitFragment messageTwoFragment;

    private RetailMessagesAction(RetailSavingsBenefitFragment retailFragment, SavingsBenefitFragment messageOneFragment, SavingsBenefitFragment messageTwoFragment) {
        this.retailFragment = retailFragment;
        this.messageOneFragment = messageOneFragment;
        this.messageTwoFragment = messageTwoFragment;
    }

    static Action1<GeneralInfo> create(RetailSavingsBenefitFragment retailFragment, SavingsBenefitFragment messageOneFragment, SavingsBenefitFragment messageTwoFragment) {
        return new RetailMessagesAction(retailFragment, messageOneFragment, messageTwoFragment);
    }

    @Override
    public void call(GeneralInfo generalInfo) {
        // The pages are captured at creation because the query result arrives asynchronously,
        // after the pager already holds them.
        retailFragment.onInfoLoaded(messageOneFragment, messageTwoFragment, generalInfo);
    }
}
