/*
 * Shows the stored lifestyle sections in a list so the user can pick a filter, then returns the
 * chosen filter to the activity that started it. onCreate binds the views, tints the close icon
 * and installs the toolbar, then injects dependencies. It then reads the current filter from the
 * "filter_extra" intent extra and builds the adapter from it. When the adapter reports a
 * selection, returnFilter records an analytics event, puts the filter under the same
 * "filter_extra" key in a result Intent with RESULT_OK, and finishes.
 */
package com.dorleza.azhelps.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.LifestyleFilter;
import com.dorleza.azhelps.model.LifestyleSection;
import com.dorleza.azhelps.model.LifestyleService;
import com.dorleza.azhelps.ui.activity.base.SubscriptionActivity;
import com.dorleza.azhelps.ui.adapter.LifestyleFilterAdapter;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

public class LifestyleFilterActivity extends SubscriptionActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @Inject Realm realm;
    @Inject LifestyleService lifestyleService;
    @Inject AnalyticsTracker analytics;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lifestyle_filter);
        ButterKnife.bind(this);

        // mutate() gives this screen its own drawable state, so the color filter below does not
        // tint other places that load the same ic_close resource.
        Drawable closeIcon = ContextCompat.getDrawable(this, R.drawable.ic_close).mutate();
        int color = ContextCompat.getColor(this, R.color.purple);
        // MULTIPLY scales each icon pixel by the purple color, so white areas become purple and
        // transparent areas stay transparent.
        closeIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        toolbar.setNavigationIcon(closeIcon);

        setSupportActionBar(toolbar);
        ((ComponentProvider) getApplication()).getComponent().inject(this);

        // Injection has already run at this point, which populateSections needs because it uses
        // realm and lifestyleService; the filter is null when the caller passed no extra.
        LifestyleFilter currentFilter = getIntent().getParcelableExtra("filter_extra");
        populateSections(currentFilter);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar navigation (close) icon reports android.R.id.home; going back sets no
            // result, so the caller gets the default cancelled result rather than a filter.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void populateSections(LifestyleFilter currentFilter) {
        // findAllAsync returns live results that start empty and fill in once the query finishes,
        // so the adapter receives data that can still change.
        RealmResults<LifestyleSection> sections = realm.where(LifestyleSection.class).findAllAsync();
        LifestyleFilterAdapter adapter = new LifestyleFilterAdapter(this, lifestyleService, sections, currentFilter);
        adapter.setFilterListener(this::returnFilter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    void returnFilter(LifestyleFilter filter) {
        // A null filter is accepted: the analytics topic is then null and the result still carries
        // the extra with a null value.
        String filterTopic = filter != null ? filter.title : null;
        analytics.trackEvent("Filter Articles", "Healthy Ideas", "Filter Selected", filterTopic);
        Intent data = new Intent();
        data.putExtra("filter_extra", filter);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
