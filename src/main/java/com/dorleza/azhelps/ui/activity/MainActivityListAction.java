package com.dorleza.azhelps.ui.activity;

import java.util.List;

import rx.c.b_2;

/**
 * Stateless and shared. Emitted lists go to the static MainActivity.updateList, not to any
 * activity instance.
 */
final class MainActivityListAction implements b_2 {
    private static final MainActivityListAction INSTANCE = new MainActivityListAction();

    private MainActivityListAction() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        MainActivity.updateList((List) obj);
    }
}
