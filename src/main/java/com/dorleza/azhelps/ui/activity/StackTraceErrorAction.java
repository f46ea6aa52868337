/*
 * Shared error consumer that prints the throwable's stack trace to standard error and does nothing
 * else.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action1;

final class StackTraceErrorAction implements Action1 {

    /**
     * Stateless, so one shared instance serves every stream.
     */
    private static final StackTraceErrorAction INSTANCE = new StackTraceErrorAction();

    private StackTraceErrorAction() {
        // Instance creation blocked
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object input) {
        ((Throwable) input).printStackTrace();
    }
}
