/*
 * Dagger members injector that sets the realm field of a ParseDeepLinkActivity from a stored Realm
 * provider, calling get() once per injectMembers call.
 */
package com.dorleza.azhelps.ui.activity;

public final class ParseDeepLinkActivityInjector implements dagger.MembersInjector<com.dorleza.azhelps.ui.activity.ParseDeepLinkActivity> {
  private final javax.inject.Provider<io.realm.Realm> realmProvider;

  public ParseDeepLinkActivityInjector(
      javax.inject.Provider<io.realm.Realm> realmProvider) {  
    // Checked only with Java assertions enabled; otherwise a null provider surfaces later as a
    // NullPointerException in injectMembers.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static dagger.MembersInjector<com.dorleza.azhelps.ui.activity.ParseDeepLinkActivity> create(
      javax.inject.Provider<io.realm.Realm> realmProvider) {  
      return new ParseDeepLinkActivityInjector(realmProvider);
  }

  @Override
  public void injectMembers(com.dorleza.azhelps.ui.activity.ParseDeepLinkActivity instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.realm = realmProvider.get();  }

}
