/*
 * Shows a long, full-width toast pinned to the top of the screen, built from a red or green custom
 * layout with a string resource as its text. Both methods share the same steps and differ only in
 * the layout.
 */
package com.dorleza.azhelps.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class ToastUtils {
    public static void showRedToast(Context context, View parentView, int stringRes) {
        // A null context shows nothing, while a null parent view throws RuntimeException.
        if (context != null) {
            if (parentView == null) {
                throw new RuntimeException("parentView can't be null");
            }

            ViewGroup viewGroup = ButterKnife.findById(parentView, R.id.toast_layout_root);
            // The root is looked up inside parentView; when found, inflate attaches the layout to
            // it and returns that root, and when absent it returns the new layout itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_custom_toast_red, viewGroup);

            TextView textView = ButterKnife.findById(view, R.id.text);
            textView.setText(stringRes);

            Toast toast = new Toast(context);
            // FILL_HORIZONTAL with TOP stretches the toast across the screen width at the top
            // edge.
            toast.setGravity(Gravity.FILL_HORIZONTAL|Gravity.TOP, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();
        }
    }

    public static void showGreenToast(Context context, View parentView, int stringRes) {
        if (context != null) {
            if (parentView == null) {
                throw new RuntimeException("parentView can't be null");
            }

            ViewGroup viewGroup = ButterKnife.findById(parentView, R.id.toast_layout_root);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_custom_toast_green, viewGroup);

            TextView textView = ButterKnife.findById(view, R.id.text);
            textView.setText(stringRes);

            Toast toast = new Toast(context);
            toast.setGravity(Gravity.FILL_HORIZONTAL|Gravity.TOP, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();
        }
    }
}
