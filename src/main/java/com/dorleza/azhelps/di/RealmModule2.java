package com.dorleza.azhelps.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

/**
 * Gives the graph one Realm on the main configuration (see RealmFactory).
 */
@Module
public class RealmModule2 {

  @Provides
  @Singleton
  public Realm provideRealm(Context context) {
    return RealmFactory.createRealm(context);
  }
}
