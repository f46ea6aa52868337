/*
 * Looks up the six views of a MessageCenterViewHolder in its row view and writes them into the
 * holder, then clears them on unbind. The holder's subscription field is neither set nor cleared
 * here.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class MessageCenterViewHolder_ViewBinding<T extends MessageCenterViewHolder> implements Unbinder {

  protected T target;

  public MessageCenterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.messageIcon, "field 'messageIcon'", ImageView.class);
    target.messageDate = Utils.findRequiredViewAsType(source, R.id.messageDate, "field 'messageDate'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.messageTitle, "field 'messageTitle'", TextView.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.messageBody, "field 'messageBody'", TextView.class);
    // The field is checkBox while the view id is checkbox; the quoted name in the lookup message
    // follows the field.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind may run once per binding; a second call throws because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageIcon = null;
    target.messageDate = null;
    target.messageTime = null;
    target.messageTitle = null;
    target.messageBody = null;
    target.checkBox = null;

    this.target = null;
  }
}
