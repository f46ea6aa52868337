/*
 * An RxJava Func1 that maps each emitted User through applySavingsCardAndServerId on the captured
 * UserService, along with a UserCreationResponse, a boolean and a HealthCareCoverage fixed at
 * construction.
 */
package com.dorleza.azhelps.model;

import rx.functions.Func1;

final class UpdateSavingsCardUserFunc implements Func1 {
    private final UserService service;
    private final UserCreationResponse response;
    private final boolean enabled;
    private final HealthCareCoverage coverage;

    private UpdateSavingsCardUserFunc(UserService userService, UserCreationResponse userCreationResponse, boolean enabled, HealthCareCoverage healthCareCoverage) {
        this.service = userService;
        this.response = userCreationResponse;
        this.enabled = enabled;
        this.coverage = healthCareCoverage;
    }

    public static Func1 lambdaFactory$(UserService service, UserCreationResponse response, boolean enabled, HealthCareCoverage coverage) {
        return new UpdateSavingsCardUserFunc(service, response, enabled, coverage);
    }

    @Override
    public Object call(final Object user) {
        // The captured values go in the order response, enabled, coverage, with the emitted User
        // last; each instance reuses them for every element it maps.
        return this.service.applySavingsCardAndServerId(this.response, this.enabled, this.coverage, (User) user);
    }
}
