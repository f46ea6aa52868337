/*
 * Maps each card style to a color resource id. HomeCard.attachView resolves that id into the
 * card's background color. The styles differ only in that color.
 */
package com.dorleza.azhelps.model.dashboard;

import android.support.annotation.ColorRes;

import com.dorleza.AZhelps.R;

public enum  HomeCardStyle {

    INITIAL_SETUP(R.color.home_card_background_initial),
    SAVINGS(R.color.home_card_background_savings),
    REFILL(R.color.home_card_background_refill),
    TODAY(R.color.home_card_background_today);

    @ColorRes
    private int backgroundColor;

    HomeCardStyle(@ColorRes int backgroundId) {
        this.backgroundColor = backgroundId;
    }

    @ColorRes
    public int getBackgroundColor() {
        return backgroundColor;
    }
}
