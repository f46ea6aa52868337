/*
 * Makes a LinearLayout Checkable by passing isChecked, setChecked and toggle to a RadioButton
 * child with id radioButton. The layout keeps no checked state of its own; the radio button's
 * state is the only one.
 */
package com.dorleza.azhelps.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dorleza.AZhelps.R;

/**
 * Checkable layout with child radiobutton
 */

public class RadioButtonLinearLayout extends LinearLayout implements Checkable {
    private RadioButton radioButton;

    public RadioButtonLinearLayout(Context context) {
        super(context, null);
    }

    public RadioButtonLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public RadioButtonLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return radioButton.isChecked();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Found once, after the XML children are attached; the three Checkable methods read this
        // field and need this step to have run.
        radioButton = (RadioButton) findViewById(R.id.radioButton);
    }

    @Override
    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    @Override
    public void toggle() {
        // RadioButton.toggle only turns a button on and never off, so toggling a checked row
        // leaves it checked.
        radioButton.toggle();
    }
}
