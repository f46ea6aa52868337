/*
 * Supplies one Action1 whose call does nothing, so subscribing with it consumes emissions without
 * reacting to them.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action1;

/**
 * Stateless and shared. Emitted lists are ignored.
 */
final class MainActivityListAction implements Action1 {
    private static final MainActivityListAction INSTANCE = new MainActivityListAction();

    private MainActivityListAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object ignored) {
    }
}
