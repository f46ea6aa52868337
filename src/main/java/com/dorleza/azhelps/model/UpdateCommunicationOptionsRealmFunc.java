/*
 * An RxJava Func1 that maps each emitted RealmObject to the result of the static
 * UserService.isCommunicationOptionsUserLoaded. Being stateless, it is shared as one instance
 * created in the static initializer.
 */
package com.dorleza.azhelps.model;

import io.realm.RealmObject;

import rx.functions.Func1;

final class UpdateCommunicationOptionsRealmFunc implements Func1 {
    private static final UpdateCommunicationOptionsRealmFunc instance;

    static {
        instance = new UpdateCommunicationOptionsRealmFunc();
    }

    private UpdateCommunicationOptionsRealmFunc() {
    }

    public static Func1 lambdaFactory$() {
        return UpdateCommunicationOptionsRealmFunc.instance;
    }

    @Override
    public Object call(final Object realmObject) {
        // A non-RealmObject element fails this cast.
        return UserService.isCommunicationOptionsUserLoaded((RealmObject) realmObject);
    }
}
