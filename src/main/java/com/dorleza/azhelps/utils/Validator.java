/*
 * Holds one field's validation rules, set by chained setters, and wires Android widgets to them
 * with RxJava 1. Each static validate method turns widget changes into a stream and maps each
 * value to an error message or null. It shows that message on the UI thread through a small Action
 * and Runnable pair, then emits Boolean true when the message was null.
 */
package com.dorleza.azhelps.utils;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorleza.azhelps.ui.view.QuestionView;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class Validator {
    /**
     * A value of -1 turns the length check off; setMinLength and setMaxLength turn it on.
     */
    private int maxLength = -1;
    private int minLength = -1;
    private String maxLengthMessage, minLengthMessage;
    /**
     * LinkedHashMap keeps insertion order, so patterns are tried in the order they were added and
     * the first mismatch wins.
     */
    private Map<Pattern, String> patterns = new LinkedHashMap<>();
    private Calendar maxDate = null;
    private SimpleDateFormat dateFormat;
    private String futureDateMessage;
    private String requiredMessage;

    String validateText(CharSequence input) {
        // The checks form an else-if chain: a length failure returns at once, and the date check
        // runs only when both length checks pass.
        if (maxLength != -1 && input.length() > maxLength) {
            return maxLengthMessage;
        } else if (minLength != -1 && input.length() < minLength) {
            return minLengthMessage;
        } else if (maxDate != null) {
            try {
                Date date = dateFormat.parse(input.toString());
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(date.getTime());
                if (c.after(maxDate)) {
                    return futureDateMessage;
                }
            } catch (ParseException e) {
                Log.e("Validator", e.getMessage());
            }
        }
        // Each pattern must match the whole input because matches() is used; for example, the
        // pattern [0-9]{5} accepts 12345 but rejects 123456.
        for (Map.Entry<Pattern, String> entry : patterns.entrySet()) {
            if (!entry.getKey().matcher(input).matches()) {
                return entry.getValue();
            }
        }
        return null;
    }

    String validateInteger(Integer input) {
        // RadioGroup reports -1 as the checked id when no button is selected, so both -1 and null
        // count as unanswered.
        if (input == null || input == -1) {
            return requiredMessage;
        }
        return null;
    }

    public static Observable<Boolean> validateTextInput(Activity activity, TextInputLayout layout, Validator validator) {
        // skip(1) drops the value RxBinding emits right away on subscribe, so an untouched field
        // shows no error until it changes.
        return RxTextView.textChanges(layout.getEditText())
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequenceValidateFunc.create(validator))
                .doOnNext(InputLayoutErrorAction.create(activity, layout))
                .map(NullCheckLayoutFunc.getInstance());
    }

    public static Observable<Boolean> validateRadioGroup(Activity activity, RadioGroup group,
                                                         TextView display, Validator validator) {
        return RxRadioGroup.checkedChanges(group)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(GroupValidateFunc.create(validator))
                .doOnNext(TextViewStatusAction.create(activity, display))
                .map(NullCheckGroupFunc.getInstance());
    }

    public static Observable<Boolean> validateTextView(Activity activity, TextView display, Validator validator) {
        // debounce waits for 500 ms without a change and by default emits on RxJava's computation
        // scheduler, so the display action must hop back to the UI thread.
        return RxTextView.textChanges(display)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(500L, TimeUnit.MILLISECONDS)
                .map(TextViewValidateFunc.create(validator))
                .doOnNext(TextViewDisplayAction.create(activity, display))
                .map(NullCheckViewFunc.getInstance());
    }

    public static Observable<Boolean> validateQuestion(Activity activity, QuestionView view, Validator validator) {
        return RxRadioGroup.checkedChanges(view.getAnswers())
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(AnswerValidateFunc.create(validator))
                .doOnNext(QuestionErrorAction.create(activity, view))
                .map(NullCheckStringFunc.getInstance());
    }

    static void showLayoutError(TextInputLayout layout, String error) {
        if (TextUtils.isEmpty(error)) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        } else {
            layout.setError(error);
        }
    }

    public Validator setMinLength(int minLength, String minLengthMessage) {
        this.minLength = minLength;
        this.minLengthMessage = minLengthMessage;
        return this;
    }

    public Validator setMaxLength(int maxLength, String maxLengthMessage) {
        this.maxLength = maxLength;
        this.maxLengthMessage = maxLengthMessage;
        return this;
    }

    public Validator setRequiredMessage(String requiredMessage) {
        this.requiredMessage = requiredMessage;
        return this;
    }

    /**
     * Pattern does not override equals, so adding the same regex twice keeps two entries and
     * checks both.
     */
    public Validator addPattern(String regex, String message) {
        patterns.put(Pattern.compile(regex), message);
        return this;
    }

    /**
     * dateFormat is used only while maxDate is non-null; input dated after maxDate yields
     * futureDateMessage.
     */
    public Validator setMaxDate(Calendar maxDate, SimpleDateFormat dateFormat, String futureDateMessage) {
        this.maxDate = maxDate;
        this.dateFormat = dateFormat;
        this.futureDateMessage = futureDateMessage;
        return this;
    }
}
