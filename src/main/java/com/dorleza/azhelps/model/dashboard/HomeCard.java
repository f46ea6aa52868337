/*
 * Base class for dashboard cards. Each subclass supplies a card name, style, priority and
 * analytics name, and may supply an icon, text formatting and custom layout tweaks. attachView
 * binds the layout's views and loads the title, body and button text from the HomeCardInfo row
 * keyed by the card name. It then applies the style and formatting hooks, and detachView releases
 * the bindings. Taps on the button reach callToAction, which logs analytics; subclasses call super
 * and then navigate. Cards sort by the declaration order of HomeCardPriority.
 */
package com.dorleza.azhelps.model.dashboard;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.di.AppComponent;
import com.dorleza.azhelps.model.HomeCardInfo;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import io.realm.Realm;

public abstract class HomeCard implements Comparable<HomeCard>{

    /**
     * Default of getIcon; while it is returned, attachView leaves the icon view as the layout
     * defined it.
     */
    private static final int INVALID_ICON = -1;

    protected final Context context;
    protected final Realm realm;
    protected final AnalyticsTracker trackerHelper;

    /**
     * Nullable because some layouts have no icon view; the binding looks it up as optional.
     */
    @Nullable
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.body)
    TextView body;
    @BindView(R.id.callToActionContainer)
    CardView callToActionContainer;
    @BindView(R.id.callToActionText)
    TextView callToAction;
    /**
     * Starts as EMPTY, whose unbind does nothing, so detachView before any attachView is harmless.
     */
    private Unbinder unbinder = Unbinder.EMPTY;

    /**
     * The application context must implement ComponentProvider; the cast fails otherwise. Realm
     * and the tracker come from that shared component.
     */
    public HomeCard(@NonNull Context context) {
        AppComponent component = ((ComponentProvider) context.getApplicationContext()).getComponent();
        this.context = context;
        this.realm = component.getRealm();
        this.trackerHelper = component.getTracker();
    }

    protected abstract String getCardName();

    protected abstract HomeCardStyle getHomeCardStyle();

    protected int getIcon() {
        return INVALID_ICON;
    }

    protected String formatTitle(String input) {
        return input;
    }

    protected String formatBody(String input) {
        return input;
    }

    protected void formatCustomLayout(View cardView) {}

    protected abstract String getAnalyticsEventName();

    public void attachView(View cardView) {
        unbinder = ButterKnife.bind(this, cardView);

        // The row whose cardId equals getCardName() supplies all the card text and must exist when
        // the view is attached.
        HomeCardInfo cardInfo = realm.where(HomeCardInfo.class)
                .equalTo("cardId", getCardName())
                .findFirst();

        HomeCardStyle homeCardStyle = getHomeCardStyle();

        int iconId = getIcon();
        // The icon is shown only when the layout has an icon view and the subclass overrides
        // getIcon.
        if (icon != null && iconId != INVALID_ICON) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconId);
        }

        // Set the background color, then format and set the title and body
        int backgroundColor = context.getResources().getColor(homeCardStyle.getBackgroundColor());
        card.setCardBackgroundColor(backgroundColor);
        title.setText(formatTitle(cardInfo.getTitle()));
        body.setText(formatBody(cardInfo.getBody()));

        // If no button was specified, hide the call-to-action button.
        // Make sure to check to see if a valid string was passed in (and not a null or empty string)
        if (TextUtils.isEmpty(cardInfo.getButton())) {
            callToActionContainer.setVisibility(View.GONE);
        } else {
            callToAction.setText(cardInfo.getButton());
        }

        // Runs last so a subclass can adjust anything set above.
        formatCustomLayout(cardView);
    }

    public void detachView() {
        unbinder.unbind();
    }

    /**
     * Wired to the button by the view binding; overrides should call super to keep the analytics
     * tap.
     */
    @OnClick(R.id.callToActionContainer)
    protected void callToAction() {
        String eventName = getAnalyticsEventName();
        if (!TextUtils.isEmpty(eventName)) {
            trackerHelper.trackWelcomeTap(eventName);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Matches on exact runtime class only; the prescription cards narrow this further by
        // prescription id.
        return other != null && other.getClass().equals(this.getClass());
    }

    @Override
    public int compareTo(@NonNull HomeCard homecard) {
        if ( homecard == null ) {
            return 0;
        }
        // Enums compare by declaration order, so an ascending sort places REFILL cards before
        // TODAY cards, and TODAY cards before ANY cards.
        return this.getPriority().compareTo(homecard.getPriority());
    }

    @LayoutRes
    public int getLayout(){
        return R.layout.item_home_card;
    }

    protected abstract HomeCardPriority getPriority();
}
