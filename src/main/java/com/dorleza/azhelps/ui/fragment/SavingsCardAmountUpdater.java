/*
 * Maps a member id to the result of the UserService call that refreshes the savings card amount
 * from middleware, and hands that result on to the next stream stage.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.UserService;
import rx.functions.Func1;

final class SavingsCardAmountUpdater implements Func1 {
    private final UserService userService;

    private SavingsCardAmountUpdater(UserService userService) {
        this.userService = userService;
    }

    public static Func1 create(UserService userService) {
        return new SavingsCardAmountUpdater(userService);
    }

    @Override
    public Object call(Object memberId) {
        // Any non-String input throws ClassCastException before the service is reached.
        return this.userService.updateSavingsCardAmountFromMiddleware((String) memberId);
    }
}
