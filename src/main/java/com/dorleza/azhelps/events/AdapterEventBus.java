package com.dorleza.azhelps.events;

import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

import rx.d_2;
import rx.i.b_2;

/**
 * Posting calls onNext on the caller's thread; no scheduler is applied here.
 */
public class AdapterEventBus {
    b_2<NavigationTab> subject = b_2.n();

    public d_2<NavigationTab> observe() {
        return subject;
    }

    public void post(NavigationTab o) {
        subject.onNext(o);
    }
}
