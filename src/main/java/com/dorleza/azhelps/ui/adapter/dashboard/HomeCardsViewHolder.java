/*
 * Holds the home carousel ViewPager and its circle page indicator, which ButterKnife fills in from
 * the item view.
 */
package com.dorleza.azhelps.ui.adapter.dashboard;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.viewpagerindicator.CirclePageIndicator;

public class HomeCardsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.homeCarousel)
    ViewPager homeCarousel;
    @BindView(R.id.homeCarouselIndicator)
    CirclePageIndicator homeCarouselIndicator;

    public HomeCardsViewHolder(View view) {
        super(view);

        // Both fields stay null until this bind runs.
        ButterKnife.bind(this, view);
    }

}
