/*
 * Wraps another SpinnerAdapter and puts a placeholder row, shown as two dashes, in front of its
 * items. Position 0, and also -1, is the placeholder. Any other position p is forwarded to the
 * wrapped adapter as p - 1, so getCount is one more than the wrapped count. View-type count,
 * stable ids, emptiness and data-set observers are passed through unchanged.
 */
package com.dorleza.azhelps.ui.adapter;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.dorleza.AZhelps.R;

public class PlaceholderSpinnerAdapter implements SpinnerAdapter {

	/**
	 * Every real item, view and observer call is answered by this adapter.
	 */
	private SpinnerAdapter wrapped;

	public PlaceholderSpinnerAdapter(SpinnerAdapter wrapped) {
		this.wrapped = wrapped;
	}

	private TextView createPlaceholderView(ViewGroup parent, int resource) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(resource, parent, false);
		// The layout must contain a TextView with id text1; the returned view is that TextView,
		// freshly inflated on each call.
		TextView text = (TextView) view.findViewById(android.R.id.text1);
		text.setText("- -");
		return text;
	}

	@Override
	public int getCount() {
		return wrapped.getCount() + 1;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// With 3 wrapped items getCount is 4; position 0 gives the placeholder and position 3
		// gives the wrapped adapter's item 2.
		if (position == 0 || position == -1) {
			return createPlaceholderView(parent, R.layout.spinner_dropdown_item);
		} else {
			return wrapped.getDropDownView(position - 1, convertView, parent);
		}
	}

	@Override
	public Object getItem(int position) {
		if (position == 0 || position == -1) {
			return null;
		} else {
			return wrapped.getItem(position - 1);
		}
	}

	@Override
	public long getItemId(int position) {
		if (position == 0 || position == -1) {
			// The placeholder has id -1.
			return -1;
		} else {
			return wrapped.getItemId(position - 1);
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0 || position == -1) {
			// -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so the placeholder view is not recycled
			// and stays outside the wrapped adapter's type range.
			return -1;
		} else {
			return wrapped.getItemViewType(position - 1);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0 || position == -1) {
			return createPlaceholderView(parent, android.R.layout.simple_spinner_item);
		} else {
			return wrapped.getView(position - 1, convertView, parent);
		}
	}

	@Override
	public int getViewTypeCount() {
		return wrapped.getViewTypeCount();
	}

	@Override
	public boolean hasStableIds() {
		return wrapped.hasStableIds();
	}

	@Override
	public boolean isEmpty() {
		return wrapped.isEmpty();
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		wrapped.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		wrapped.unregisterDataSetObserver(observer);
	}

}
