/*
 * An RxJava Func1 that maps each emitted MiddlewareUser through the static
 * UserService.buildInsuranceUpdate, paired with the HealthCareCoverage captured at construction
 * and passed as the first argument.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.model.middleware.MiddlewareUser;

import rx.functions.Func1;

final class UpdateServerInsuranceFunc implements Func1 {
    private final HealthCareCoverage coverage;

    private UpdateServerInsuranceFunc(HealthCareCoverage healthCareCoverage) {
        this.coverage = healthCareCoverage;
    }

    public static Func1 lambdaFactory$(HealthCareCoverage coverage) {
        return new UpdateServerInsuranceFunc(coverage);
    }

    @Override
    public Object call(final Object middlewareUser) {
        // A non-MiddlewareUser element fails this cast.
        return UserService.buildInsuranceUpdate(this.coverage, (MiddlewareUser) middlewareUser);
    }
}
