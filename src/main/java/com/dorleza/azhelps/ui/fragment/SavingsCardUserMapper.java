/*
 * Maps an emitted User through the bound fragment's getMemberIdOrEmpty and returns that value to
 * the stream. The fragment is fixed when create is called.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.User;
import rx.functions.Func1;

final class SavingsCardUserMapper implements Func1 {
    private final SavingsCardFragment fragment;

    private SavingsCardUserMapper(SavingsCardFragment savingsCardFragment) {
        this.fragment = savingsCardFragment;
    }

    public static Func1 create(SavingsCardFragment savingsCardFragment) {
        return new SavingsCardUserMapper(savingsCardFragment);
    }

    @Override
    public Object call(Object user) {
        // Any non-User input throws ClassCastException.
        return this.fragment.getMemberIdOrEmpty((User) user);
    }
}
