/*
 * Sets the realm and userService fields of a ProfileFragment from the providers captured at
 * construction. The fields are assigned directly, so they must stay visible to this package;
 * making either one private breaks compilation here.
 */
package com.dorleza.azhelps.ui.fragment;

import dagger.MembersInjector;

import com.dorleza.azhelps.model.UserService;

import javax.inject.Provider;

import io.realm.Realm;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
    private final Provider<Realm> realmProvider;
    private final Provider<UserService> userServiceProvider;

    public ProfileFragmentMembersInjector(Provider<Realm> realmProvider,
                                          Provider<UserService> userServiceProvider) {
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
    }

    public static MembersInjector<ProfileFragment> create(Provider<Realm> realmProvider,
                                                          Provider<UserService> userServiceProvider) {
        return new ProfileFragmentMembersInjector(realmProvider, userServiceProvider);
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Realm is assigned before userService. If userServiceProvider.get() throws, the fragment
        // is left with realm set and userService unchanged.
        instance.realm = realmProvider.get();
        instance.userService = userServiceProvider.get();
    }

}
