/*
 * Holds the icon, date, time, title, body and checkbox views of one message row for a
 * RecyclerView, bound by ButterKnife at construction, plus a slot for an RxJava Subscription.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

import rx.Subscription;

public class MessageCenterViewHolder extends RecyclerView.ViewHolder {

    /**
     * This field is not a view binding, so ButterKnife leaves it null; the holder only stores it.
     */
    Subscription subscription;
    @BindView(R.id.messageIcon)
    ImageView messageIcon;
    @BindView(R.id.messageDate)
    TextView messageDate;
    @BindView(R.id.messageTime)
    TextView messageTime;
    @BindView(R.id.messageTitle)
    TextView messageTitle;
    @BindView(R.id.messageBody)
    TextView messageBody;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    public MessageCenterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
