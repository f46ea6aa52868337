/*
 * Holds one article row in a RecyclerView: a thumbnail image and text views for title and source.
 * The view with the articleCondition id is stored in the field named articleSubtitle. ButterKnife
 * binds them all at construction.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class LifestyleContentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.articleCondition) TextView articleSubtitle;
    @BindView(R.id.articleTitle) TextView articleTitle;
    @BindView(R.id.articleThumbnail) ImageView articleThumbnail;
    @BindView(R.id.articleSource) TextView articleSource;

    public LifestyleContentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
