package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class MedicationDetailFooterViewHolder_ViewBinding<T extends MedicationDetailFooterViewHolder> implements Unbinder {

  protected T target;

  public MedicationDetailFooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not of the stated type, and the error names
    // the field.
    target.textCopyright = Utils.findRequiredViewAsType(source, R.id.textCopyright, "field 'textCopyright'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.buttonDelete, "field 'btnDelete'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textCopyright = null;
    target.btnDelete = null;

    this.target = null;
  }
}
