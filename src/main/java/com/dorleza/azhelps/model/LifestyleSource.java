/*
 * Realm object holding only a source name, which is read and written through the proxy-interface
 * accessors.
 */
package com.dorleza.azhelps.model;

import io.realm.LifestyleSourceRealmProxyInterface;
import io.realm.RealmObject;

public class LifestyleSource extends RealmObject implements LifestyleSourceRealmProxyInterface {

    private String name;

    /**
     * The getter delegates to realmGet$name instead of reading the field.
     */
    public String getName(){
        return realmGet$name();
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    public void setName(String name){
        realmSet$name(name);
    }
}
