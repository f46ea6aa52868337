/*
 * A Realm.Transaction that, when executed, hands the captured User, the captured boolean and the
 * Realm given to execute to the static UserService.applyRegistrationStatus.
 */
package com.dorleza.azhelps.model;

import io.realm.Realm;

final class UpdateUserRegistrationStatusTransaction implements Realm.Transaction {
    private final User user;
    private final boolean enabled;

    private UpdateUserRegistrationStatusTransaction(User user2, boolean enabled) {
        this.user = user2;
        this.enabled = enabled;
    }

    public static Realm.Transaction lambdaFactory$(User user, boolean enabled) {
        return new UpdateUserRegistrationStatusTransaction(user, enabled);
    }

    @Override
    public void execute(Realm realm) {
        // Realm runs execute inside a write transaction, so changes made through this realm here
        // are committed together.
        UserService.applyRegistrationStatus(this.user, this.enabled, realm);
    }
}
