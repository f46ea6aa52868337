/*
 * Minimal RecyclerView holder for rows whose inflated view needs no bound fields.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder{
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
