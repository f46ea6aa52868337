/*
 * Reusable savings card page with an image, main text and a finer-details line. Views are bound
 * when the view is created and unbound when it is destroyed, so the setters work only while the
 * view exists. Subclasses and the retail pager fill the card through these setters.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;

public class SavingsBenefitFragment extends SubscriptionFragment {
    @BindView(R.id.image) ImageView image;
    @BindView(R.id.mainText) TextView mainText;
    @BindView(R.id.finerDetails) TextView finerDetails;

    private Unbinder unbinder;

    /**
     * GONE rather than INVISIBLE, so the line also gives up its layout space.
     */
    protected void hideFinerDetails() {
        finerDetails.setVisibility(View.GONE);
    }

    protected void setImage(int image) {
        this.image.setImageResource(image);
    }

    protected void setMainText(String mainText) {
        this.mainText.setText(mainText);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_savings_benefit, container, false);
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields before the superclass tears down the view.
        unbinder.unbind();
        super.onDestroyView();
    }
}
