/*
 * Shows the submission success screen and forwards a tap on each of its three buttons to the
 * hosting activity through a listener interface: done, reimbursement history, or submit another
 * claim. onAttach checks the host and onDetach releases it. onCreateView binds the click handlers,
 * injects analytics and records the screen view.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.utils.AnalyticsTracker;

/**
 * Activities that contain this fragment must implement the {@link
 * OnMailOrderReimbursementSuccessInteractionListener} interface to handle interaction events.
 */
public class MailOrderReimbursementSuccessFragment extends Fragment {

    /**
     * Set only in onAttach and cleared in onDetach, so each button handler checks it for null
     * before calling.
     */
    private OnMailOrderReimbursementSuccessInteractionListener listener;

    @Inject
    AnalyticsTracker analytics;

    public MailOrderReimbursementSuccessFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener throws immediately.
        if (context instanceof OnMailOrderReimbursementSuccessInteractionListener) {
            listener = (OnMailOrderReimbursementSuccessInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnMailOrderReimbursementSuccessInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mail_order_reimbursement_success, container, false);
        // Connects the three @OnClick handlers to the buttons in the inflated layout.
        ButterKnife.bind(this, root);
        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);
        // Depends on the injection just above, since analytics is null until then.
        analytics.trackScreen("Submission Success");
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.doneButton)
    public void onDoneButtonTapped() {
        // A tap that arrives after detach is dropped.
        if (listener != null) {
            listener.onDone();
        }
    }

    @OnClick(R.id.reimbursementHistoryButton)
    public void onReimbursementHistoryTapped() {
        if (listener != null) {
            listener.onReimbursementHistory();
        }
    }

    @OnClick(R.id.submitAnotherClaimButton)
    public void onSubmitAnotherClaimButton() {
        if (listener != null) {
            listener.onSubmitAnotherClaim();
        }
    }

    public interface OnMailOrderReimbursementSuccessInteractionListener {
        void onDone();

        void onReimbursementHistory();

        void onSubmitAnotherClaim();
    }
}
