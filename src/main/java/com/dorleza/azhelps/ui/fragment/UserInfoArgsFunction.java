/*
 * A single shared, stateless FuncN that passes its whole argument array to
 * UserInformationFormFragment's static combineResults and returns the result.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.FuncN;

final class UserInfoArgsFunction implements FuncN {
    private static final FuncN INSTANCE = new UserInfoArgsFunction();

    private UserInfoArgsFunction() {
    }

    public static FuncN getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object[] args) {
        // The array is forwarded as is.
        return UserInformationFormFragment.combineResults(args);
    }
}
