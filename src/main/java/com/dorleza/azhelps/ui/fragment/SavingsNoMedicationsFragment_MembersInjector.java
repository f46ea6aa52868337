/*
 * Dagger members injector that sets the realm and prescriptionStore fields of a
 * SavingsNoMedicationsFragment from two providers stored at construction. It has to run before the
 * fragment reads either field.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.events.AdapterEventBus;
import dagger.MembersInjector;
import io.realm.Realm;
import javax.inject.Provider;

public final class SavingsNoMedicationsFragment_MembersInjector implements MembersInjector<SavingsNoMedicationsFragment> {

    private final Provider<Realm> realmProvider;
    private final Provider<AdapterEventBus> preferencesProvider;

    /**
     * The asserts check for null providers only when assertions are enabled; otherwise a null
     * provider fails at injection as a NullPointerException.
     */
    public SavingsNoMedicationsFragment_MembersInjector(
            Provider<Realm> provider,
            Provider<AdapterEventBus> provider2) {
        assert provider != null;
        this.realmProvider = provider;
        assert provider2 != null;
        this.preferencesProvider = provider2;
    }

    public static MembersInjector<SavingsNoMedicationsFragment> create(
            Provider<Realm> provider,
            Provider<AdapterEventBus> provider2) {
        return new SavingsNoMedicationsFragment_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(SavingsNoMedicationsFragment instance) {
        // A null fragment is rejected before either provider's get runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.realm = this.realmProvider.get();
        // The AdapterEventBus value is stored in the field named prescriptionStore.
        instance.prescriptionStore = this.preferencesProvider.get();
    }
}
