/*
 * Shows the home cards as ViewPager pages, each page pairing a HomeCard with the view inflated
 * from that card's layout. instantiateItem inflates and attaches, destroyItem detaches and
 * removes, and setCards swaps the whole list. After setCards, getItemPosition keeps pages whose
 * card equals one in the new list and has ViewPager drop the rest.
 */
package com.dorleza.azhelps.ui.adapter.dashboard;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorleza.azhelps.model.dashboard.HomeCard;

import java.util.ArrayList;
import java.util.List;

public class HomeCardsPagerAdapter extends PagerAdapter {

    private final Context context;
    private List<HomeCard> cards = new ArrayList<>();

    public HomeCardsPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy the page; it is returned when the page's card is
        // absent from the current list.
        int index = POSITION_NONE;

        HomeCardPage page = (HomeCardPage) object;
        for (int i = 0; i < cards.size(); i++) {
            HomeCard homeCard = cards.get(i);
            if (homeCard.equals(page.card)) {
                index = i;
                // Kept pages call attachView again with their stored card and view.
                page.card.attachView(page.view);
                break;
            }
        }

        return index;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by the inflated view, so every object given to ViewPager must be a
        // HomeCardPage.
        return view == ((HomeCardPage) object).view;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HomeCard card = cards.get(position);
        int layoutResId = card.getLayout();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(layoutResId, container, false);
        card.attachView(itemView);
        container.addView(itemView);
        return new HomeCardPage(card, itemView);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        HomeCardPage page = (HomeCardPage) object;
        page.card.detachView();
        container.removeView(page.view);
    }

    public void setCards(List<HomeCard> cards) {
        // The caller's list is stored as given, not copied, so later changes to it show up here.
        this.cards = cards;
        notifyDataSetChanged();
    }

    private class HomeCardPage {
        final HomeCard card;
        final View view;

        public HomeCardPage(HomeCard card, View view) {
            this.card = card;
            this.view = view;
        }
    }
}
