/*
 * Delivers the mail-order message string at the end of the Realm query chain to the fragment that
 * started the query, which shows it as the main text of its savings card.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import rx.functions.Action1;

final class MailOrderMessageAction implements Action1<String> {
    private final MailOrderSavingsBenefitFragment fragment;

    private MailOrderMessageAction(MailOrderSavingsBenefitFragment fragment) {
        this.fragment = fragment;
    }

    static Action1<String> create(MailOrderSavingsBenefitFragment fragment) {
        return new MailOrderMessageAction(fragment);
    }

    @Override
    public void call(String mailOrderMessage) {
        fragment.showMailOrderMessage(mailOrderMessage);
    }
}
