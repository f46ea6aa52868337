/*
 * Shows a dialog with a title and a message. Both are passed in through newInstance as fragment
 * arguments and written into the inflated layout in onCreateView.
 */
package com.dorleza.azhelps.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class ProgressFragment extends DialogFragment {
  public static ProgressFragment newInstance(final String title, final String message) {
    final ProgressFragment fragment = new ProgressFragment();
    final Bundle args = new Bundle();
    // These keys must match the ones read in onCreateView. Keeping the text in the arguments lets
    // it survive when the fragment is recreated.
    args.putString("title", title);
    args.putString("message", message);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_progress, container, false);
    // A fragment built with the no-argument constructor has no arguments, so the layout's own text
    // is left as it is.
    if (getArguments() != null) {
      final String title = getArguments().getString("title");
      final String message = getArguments().getString("message");
      final TextView titleView = ButterKnife.findById(v, R.id.title);
      titleView.setText(title);
      final TextView messageView = ButterKnife.findById(v, R.id.message);
      messageView.setText(message);
    }
    return v;
  }
}
