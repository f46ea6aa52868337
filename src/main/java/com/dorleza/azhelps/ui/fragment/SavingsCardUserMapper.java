package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.User;
import rx.c.g_2;

final class SavingsCardUserMapper implements g_2 {
    private final SavingsCardFragment fragment;

    private SavingsCardUserMapper(SavingsCardFragment savingsCardFragment) {
        this.fragment = savingsCardFragment;
    }

    public static g_2 create(SavingsCardFragment savingsCardFragment) {
        return new SavingsCardUserMapper(savingsCardFragment);
    }

    /**
     * Maps a User to fragment.getMemberIdOrEmpty(user); the fragment stays referenced while this
     * mapper is held.
     */
    @Override
    public Object call(Object user) {
        return this.fragment.getMemberIdOrEmpty((User) user);
    }
}
