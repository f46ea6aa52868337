/*
 * Feeds an AdapterView one row per CommunicationPreference from a list the caller supplies.
 * getView inflates the caller's layout only when no recycled row is passed, and keeps the row's
 * Placeholder in the view's tag. It fills the title from the preference's description and the
 * second line from its link text. Tapping that second line opens the preference's link URL through
 * IntentUtils.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.azhelps.model.CommunicationPreference;
import com.dorleza.azhelps.utils.IntentUtils;

import java.util.List;

public class CommunicationOptionsAdapter extends BaseAdapter {
    private Context context;
    private List<CommunicationPreference> preferences;
    /**
     * Inflated for each new row; it must contain views with ids text1 and text2, or the
     * Placeholder binding fails.
     */
    private int layoutResId;

    public CommunicationOptionsAdapter(Context context, int layoutResId, List<CommunicationPreference> communicationPreferences) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.preferences = communicationPreferences;
    }

    public CommunicationPreference getPreference(int position) {
        return preferences.get(position);
    }

    void openLink(CommunicationPreference preference, View view) {
        IntentUtils.openUrl(context, preference.getLinkUrl());
    }

    @Override
    public int getCount() {
        return preferences.size();
    }

    @Override
    public Object getItem(int position) {
        return getPreference(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Placeholder placeholder;

        // Recycled rows reuse their tagged Placeholder, which skips inflation and the view
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(layoutResId, parent, false);
            placeholder = new Placeholder(convertView);
            convertView.setTag(placeholder);
        } else {
            placeholder = (Placeholder) convertView.getTag();
        }

        CommunicationPreference preference = getPreference(position);
        placeholder.title.setText(preference.getDescription());

        // Null or empty link text hides the second line entirely.
        String linkText = preference.getLinkText();
        if (!TextUtils.isEmpty(linkText)) {
            placeholder.description.setVisibility(View.VISIBLE);
            placeholder.description.setText(linkText);

            // Text without a URL is shown, and any click listener from a recycled row is cleared.
            if (preference.getLinkUrl() != null) {
                placeholder.description.setOnClickListener(v -> openLink(preference, v));
            } else {
                placeholder.description.setOnClickListener(null);
            }
        } else {
            // A hidden row may keep an old click listener, but a GONE view can't be clicked.
            placeholder.description.setVisibility(View.GONE);
        }

        return convertView;
    }

    class Placeholder {
        @BindView(android.R.id.text1) TextView title;
        @BindView(android.R.id.text2) TextView description;

        public Placeholder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
