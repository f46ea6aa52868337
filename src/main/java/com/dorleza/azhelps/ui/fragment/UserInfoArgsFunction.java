package com.dorleza.azhelps.ui.fragment;

import rx.c.p;

final class UserInfoArgsFunction implements p {
    private static final p INSTANCE = new UserInfoArgsFunction();

    private UserInfoArgsFunction() {
    }

    public static p getInstance() {
        return INSTANCE;
    }

    /**
     * Receives all combined values as one Object array and leaves their typing to combineResults.
     */
    @Override
    public Object a(Object[] args) {
        return UserInformationFormFragment.combineResults(args);
    }
}
