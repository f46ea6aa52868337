/*
 * BaseAdapter that pairs a title array with an optional description array, shown in a layout the
 * caller supplies that must contain android.R.id.text1 and text2. getCount follows the title
 * array. getView reuses a passed-in row through the Placeholder kept in its tag, and inflates and
 * tags a new row only when none is given.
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

public class TwoLineArrayAdapter extends BaseAdapter {

    private Context context;
    private int layoutResId;
    private String[] titles;
    private String[] descriptions;

    public TwoLineArrayAdapter(Context context, int layoutResId, String[] titles, String[] descriptions) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.titles = titles;
        this.descriptions = descriptions;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    public String getTitle(int position) {
        return titles[position];
    }

    @Override
    public Object getItem(int i) {
        // The item for a position is its title string.
        return getTitle(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are the positions themselves.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        View resultView;
        Placeholder placeholder;

        if (view != null) {
            resultView = view;
            // A reused row carries the Placeholder set on it when it was first inflated.
            placeholder = (Placeholder) resultView.getTag();
        }
        else {
            resultView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
            placeholder = new Placeholder(resultView);
            resultView.setTag(placeholder);
        }

        String title = titles[i];
        placeholder.title.setText(title);

        // The description is shown only when the array reaches this index and the entry is not
        // empty. For example, with 3 titles and 2 descriptions the third row hides it with GONE,
        // so it takes no space.
        if (i < descriptions.length && !TextUtils.isEmpty(descriptions[i])) {
            placeholder.description.setVisibility(View.VISIBLE);
            placeholder.description.setText(descriptions[i]);
        }
        else {
            placeholder.description.setVisibility(View.GONE);
        }

        return resultView;
    }

    /**
     * Per-row holder stored in the view tag, so lookups happen once per inflated row.
     */
    class Placeholder {
        @BindView(android.R.id.text1)
        TextView title;
        @BindView(android.R.id.text2)
        TextView description;

        public Placeholder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
