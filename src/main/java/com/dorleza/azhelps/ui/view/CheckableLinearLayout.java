/*
 * Lets a LinearLayout act as a Checkable by passing every check query and change on to a CheckBox
 * child with id checkbox, found once inflation ends.
 */
package com.dorleza.azhelps.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.dorleza.AZhelps.R;

/**
 * Checkable layout with child checkbox
 */

public class CheckableLinearLayout extends LinearLayout implements Checkable
{
	private CheckBox checkBox;

	public CheckableLinearLayout(Context context)
	{
		super(context, null);
	}

	public CheckableLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs, 0);
	}

	public CheckableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean isChecked()
	{
		return checkBox.isChecked();
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();

		// Runs after the XML children are attached, so the lookup can find them; isChecked,
		// setChecked and toggle all read this field and need this step to have run.
		checkBox = (CheckBox)findViewById(R.id.checkbox);
	}

	@Override
	public void setChecked(boolean checked)
	{
		checkBox.setChecked(checked);
	}

	@Override
	public void toggle()
	{
		checkBox.toggle();
	}
}
