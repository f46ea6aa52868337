/*
 * Relays NavigationTab values through one PublishSubject: post emits each value, and observe's
 * subscribers get only values posted after they subscribe.
 */
package com.dorleza.azhelps.events;

import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

import rx.Observable;
import rx.subjects.PublishSubject;

public class AdapterEventBus {
    PublishSubject<NavigationTab> subject = PublishSubject.create();

    public Observable<NavigationTab> observe() {
        return subject;
    }

    public void post(NavigationTab o) {
        subject.onNext(o);
    }
}
