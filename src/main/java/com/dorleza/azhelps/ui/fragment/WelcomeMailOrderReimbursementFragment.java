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
import com.dorleza.azhelps.model.UserService;

/**
 * First step of a mail-order claim, shown until the user has visited the claim once. Continue
 * marks the visit and hands the tapped button's id to the host, which shows the photo quality
 * step next.
 */
public class WelcomeMailOrderReimbursementFragment extends Fragment {

    @Inject UserService userService;

    private WelcomeListener listener;

    public static WelcomeMailOrderReimbursementFragment newInstance() {
        WelcomeMailOrderReimbursementFragment fragment = new WelcomeMailOrderReimbursementFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof WelcomeListener) {
            listener = (WelcomeListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement WelcomeListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_welcome_mail_order_reimbursement, container, false);
        ButterKnife.bind(this, root);
        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.buttonContinue)
    public void onButtonContinueTapped(View view) {
        userService.markUserDidVisitVisitMailOrderReimbursement().subscribe();
        if (listener != null) {
            listener.onPhotoQualityAction(view.getId());
        }
    }

    /**
     * Same method as PhotoQualityListener, so one host method serves both steps: any id other
     * than the photo quality step's continue button leads to the photo quality step.
     */
    public interface WelcomeListener {
        void onPhotoQualityAction(int viewId);
    }
}
