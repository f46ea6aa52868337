/*
 * Full-screen activity that shows any layout resource inside a container with a close button.
 * startWithLayout puts the resource id into the "layout" extra. onCreate binds the views, then
 * inflates that layout into layoutContainer, and tapping close finishes the activity.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ui.activity.base.SubscriptionActivity;

public class CloseableDialogActivity extends SubscriptionActivity {
    @BindView(R.id.layoutContainer)
    ViewGroup layoutContainer;

    public static void startWithLayout(Context context, int layout) {
        Intent intent = new Intent(context, CloseableDialogActivity.class);
        intent.putExtra("layout", layout);
        context.startActivity(intent);
    }

    @OnClick(R.id.closeButton)
    public void onCloseButtonTapped() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generic_closeable);
        ButterKnife.bind(this);

        // Requires the extra set by startWithLayout; if the activity is started with no extras at
        // all, getExtras returns null and this line throws.
        int layout = getIntent().getExtras().getInt("layout");
        // Passing false for attachToRoot keeps the container's layout params while leaving the
        // single attach to addView below.
        View view = getLayoutInflater().inflate(layout, layoutContainer, false);
        layoutContainer.addView(view);
    }
}
