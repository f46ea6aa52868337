/*
 * Shows one featured page of the welcome screen: newInstance stores a featured index in the
 * arguments, onCreate reads it back, and onCreateView uses it to fill a text label, an optional
 * warning label and an animated GIF image. ButterKnife binds the three views in onCreateView, and
 * onDestroyView releases them.
 */
package com.dorleza.azhelps.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;

import pl.droidsonroids.gif.GifImageView;

public class WelcomeFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Stays 0 when no arguments are set, which selects the savings page.
     */
    private int featuredIndex;

    @BindView(R.id.lbl_featured)
    TextView mFeaturedDescription;

    @BindView(R.id.lbl_featured_warning)
    TextView mFeaturedWarningDescription;

    @BindView(R.id.img_featured)
    GifImageView mFeaturedImage;

    public static WelcomeFragment newInstance(int featured) {
        WelcomeFragment fragment = new WelcomeFragment();
        Bundle args = new Bundle();
        // The "FEATURED" key must match the one read in onCreate.
        args.putInt("FEATURED", featured);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            featuredIndex = getArguments().getInt("FEATURED");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome_and_terms_of_use, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Index 0 sets both labels and the image; 1 and 2 leave the warning label as the layout
        // defines it; any other value leaves all three views unchanged.
        switch (featuredIndex){
            case 0:
                mFeaturedDescription.setText(R.string.welcome_and_terms_save_money);
                mFeaturedWarningDescription.setText(R.string.welcome_and_terms_save_money_warning);
                mFeaturedImage.setImageResource(R.drawable.ic_animated_savings);
                break;
            case 1:
                mFeaturedDescription.setText(R.string.welcome_and_terms_medication_and_refill_reminders);
                mFeaturedImage.setImageResource(R.drawable.ic_animated_bell);
                break;
            case 2:
                mFeaturedDescription.setText(R.string.welcome_and_terms_information_about_your_medicine);
                mFeaturedImage.setImageResource(R.drawable.ic_animated_medications);
                break;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields before the views go away; unbinding a second time throws
        // IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
    }

}
