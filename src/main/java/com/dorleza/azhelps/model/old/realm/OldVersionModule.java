/*
 * Empty Realm module declaration that lists no model classes itself.
 */
package com.dorleza.azhelps.model.old.realm;

import io.realm.annotations.RealmModule;

@RealmModule
public class OldVersionModule {
}
