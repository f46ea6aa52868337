/*
 * Mapping step that pulls the mail-order savings message out of a loaded GeneralInfo record; it
 * keeps no state, so one shared instance is reused.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import com.dorleza.azhelps.model.GeneralInfo;

import rx.functions.Func1;

final class MailOrderMessageFunc implements Func1<GeneralInfo, String> {
    private static final MailOrderMessageFunc INSTANCE = new MailOrderMessageFunc();

    private MailOrderMessageFunc() { }

    static Func1<GeneralInfo, String> get() {
        return INSTANCE;
    }

    @Override
    public String call(GeneralInfo generalInfo) {
        return generalInfo.getMailOrderSavingsBenefitMessage();
    }
}
