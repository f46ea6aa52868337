/*
 * Fills a QuestionView's error, question and radio_group fields from views found by id inside a
 * source view, and clears them again on unbind.
 */
package com.dorleza.azhelps.ui.view;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class QuestionView_ViewBinding<T extends QuestionView> implements Unbinder {
  protected T target;

  public QuestionView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view has a different type, so a layout
    // missing any of the three ids fails here.
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.question, "field 'questionTextView'", TextView.class);
    target.answers = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'answers'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.error = null;
    target.questionTextView = null;
    target.answers = null;

    this.target = null;
  }
}
