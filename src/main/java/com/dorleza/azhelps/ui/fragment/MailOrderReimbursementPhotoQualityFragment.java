/*
 * onAttach requires the host to implement PhotoQualityListener and onDetach drops it, so a
 * continue tap reaches the host only while the fragment is attached.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;

/**
 * Shows the photo requirements for the receipt before the camera opens. Continue hands the tapped
 * button's id to the host.
 */
public class MailOrderReimbursementPhotoQualityFragment extends Fragment {

    private PhotoQualityListener listener;

    public static MailOrderReimbursementPhotoQualityFragment newInstance() {
        MailOrderReimbursementPhotoQualityFragment fragment = new MailOrderReimbursementPhotoQualityFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without PhotoQualityListener fails when attached, not at the first tap.
        if (context instanceof PhotoQualityListener) {
            listener = (PhotoQualityListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement PhotoQualityListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mail_order_reimbursement_photo_quality, container, false);
        // Binding wires the continue button to onButtonContinueTapped; no unbinder is kept.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.buttonContinuePhotoQuality)
    public void onButtonContinueTapped(View view) {
        if (listener != null) {
            // The id passed is that of the tapped view, buttonContinuePhotoQuality, which the host
            // receives as viewId.
            listener.onPhotoQualityAction(view.getId());
        }
    }

    public interface PhotoQualityListener {
        void onPhotoQualityAction(int viewId);
    }
}
