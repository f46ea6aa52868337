package com.dorleza.azhelps.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.utils.AppUtils;

/**
 * Custom view to display one column of a history chart: a bar filled according to a value and colored by it, with a
 * day label.
 */

public class TrackingHistoryView extends LinearLayout
{
	@BindView(R.id.bar)
	View bar;

	@BindView(R.id.hidden_bar)
	View hiddenBar;

	@BindView(R.id.top_of_value_bar)
	View topOfValueBar;

	@BindView(R.id.value_bar)
	View valueBar;

	@BindView(R.id.below_the_axis_bar)
	View belowTheAxisBar;

	@BindView(R.id.day_of_week)
	TextView dayOfWeekTextView;

	public TrackingHistoryView(Context context)
	{
		// The constructors chain into the three-argument one, so every path inflates the layout
		// and binds the views.
		this(context, null);
	}

	public TrackingHistoryView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public TrackingHistoryView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		LayoutInflater.from(context).inflate(R.layout.tracking_history_view, this);
		ButterKnife.bind(this);
	}

	/**
	 * Set the value and day data to be showed on the view
	 */
	public void setBarData(int dayOfWeek, int value)
	{
		// -1 means no data: the bar is hidden, but the colors and the day label are still set, and
		// getGraphColor receives -1.
		if (value == -1) // There is no data for this date
		{
			bar.setVisibility(INVISIBLE);
		}
		else
		{
			bar.setVisibility(VISIBLE);
			LinearLayout.LayoutParams hiddenBarParams = (LinearLayout.LayoutParams) hiddenBar.getLayoutParams();
			LinearLayout.LayoutParams valueBarParams = (LinearLayout.LayoutParams) valueBar.getLayoutParams();

			// The two weights always add up to 100: a value of 30 gives the hidden part 70 and the
			// value part 30. Values over 100 would make the hidden weight negative.
			hiddenBarParams.weight = 100 - value;
			valueBarParams.weight = value;
		}

		int color = AppUtils.getGraphColor(getContext(), value);
		topOfValueBar.setBackgroundColor(color);
		valueBar.setBackgroundColor(color);
		belowTheAxisBar.setBackgroundColor(color);

		// This is the setText(int) overload, so dayOfWeek must be a string resource id.
		dayOfWeekTextView.setText(dayOfWeek);
	}
}
