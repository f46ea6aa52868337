/*
 * Enlarges the text of any EditText child added to the picker. Each of the five addView overloads
 * first lets the superclass add the child, then passes it to applyTextSize. Other child types keep
 * their own text size.
 */
package com.dorleza.azhelps.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * The text inside a number picker has a small font-size that is not easy to read. This picker enlarges the text of
 * its inner EditText whenever that child is added.
 */
public class CustomNumberPicker extends NumberPicker
{
	/**
	 * Shared by every instance; TextView.setTextSize(float) reads the value as scaled pixels, so
	 * 20 means 20sp.
	 */
	private static int textSize = 20;

	public CustomNumberPicker(Context context)
	{
		super(context);
	}

	public CustomNumberPicker(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(21)
	public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	private void applyTextSize(View view)
	{
		// The instanceof check skips buttons and any other child type, and it turns a null child
		// into a no-op here.
		if (view instanceof EditText)
		{
			((EditText) view).setTextSize(textSize);
		}
	}

	@Override
	public void addView(View child)
	{
		super.addView(child);
		// Resizing after the add means the new size replaces whatever size the child had when it
		// was added.
		applyTextSize(child);
	}

	@Override
	public void addView(View child, int index)
	{
		super.addView(child, index);
		applyTextSize(child);
	}

	@Override
	public void addView(View child, int width, int height)
	{
		super.addView(child, width, height);
		applyTextSize(child);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params)
	{
		super.addView(child, index, params);
		applyTextSize(child);
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params)
	{
		super.addView(child, params);
		applyTextSize(child);
	}
}
