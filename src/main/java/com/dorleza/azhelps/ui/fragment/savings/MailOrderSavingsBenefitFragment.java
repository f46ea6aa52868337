/*
 * Shows the mail-order savings card. After the base layout is inflated it injects its Realm, sets
 * the mail-order image, and starts an asynchronous query for the first GeneralInfo record. Once
 * that record loads, its message becomes the card's main text.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.GeneralInfo;

import io.realm.Realm;

import javax.inject.Inject;

import rx.Subscription;

public class MailOrderSavingsBenefitFragment extends SavingsBenefitFragment {
    @Inject Realm realm;

    private void loadMailOrderMessage() {
        // The filter passes only a valid, loaded object, and first() stops after that single
        // emission, so the text is set at most once.
        Subscription subscription = realm
                .where(GeneralInfo.class)
                .findFirstAsync()
                .asObservable()
                .filter(ValidRealmObjectFunc.get())
                .first()
                .cast(GeneralInfo.class)
                .map(MailOrderMessageFunc.get())
                .subscribe(MailOrderMessageAction.create(this));

        // Placed in the detach set so the query is cancelled when the fragment detaches.
        detachSubscriptions.add(subscription);
    }

    void showMailOrderMessage(String mailOrderMessage) {
        super.setMainText(mailOrderMessage);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);

        ComponentProvider componentProvider = (ComponentProvider)getActivity().getApplication();
        componentProvider.getComponent().inject(this);

        super.setImage(R.drawable.ic_benefit_mail_order);
        // Must come after injection, because the query uses the injected Realm.
        loadMailOrderMessage();

        return layout;
    }
}
