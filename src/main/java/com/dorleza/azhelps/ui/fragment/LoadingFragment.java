/*
 * Dialog fragment that shows the fragment_loading layout in a frameless dialog styled with
 * TransparentTheme.
 */
package com.dorleza.azhelps.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorleza.AZhelps.R;

public class LoadingFragment extends DialogFragment {
    /**
     * The empty public constructor lets the framework recreate the fragment after a configuration
     * change or process restart.
     */
    public LoadingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, for the style and theme to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_loading, container, false);
        return v;
    }
}
