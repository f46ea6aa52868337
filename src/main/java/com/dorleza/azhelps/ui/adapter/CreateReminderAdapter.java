package com.dorleza.azhelps.ui.adapter;

import android.app.FragmentManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.SpinnerAdapter;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.CreateReminderItem;
import com.dorleza.azhelps.model.CreateReminderSection;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.ui.fragment.WeeklyPickerDialogFragment;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.DateUtils;
import com.dorleza.azhelps.utils.IntentUtils;
import com.dorleza.azhelps.utils.TrademarkFormatter;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CreateReminderAdapter extends RecyclerView.Adapter {

    /**
     * Fired after a frequency or period change, but only while a SelectionChangeListener is also
     * set; index is frequencyIndex, which is -1 when the chosen text is not in frequencyOptions.
     */
    public interface PeriodChangeListener {
        void onPeriodChanged(int position, CreateReminderItem.PickerType type, int index);
    }

    /**
     * Receives the new switch state, the row position and the current adapter-wide frequencyIndex.
     */
    public interface AutoRefillListener {
        void onAutoRefillChanged(boolean isOn, int position, int index);
    }

    /**
     * Notified before PeriodChangeListener, and only when a spinner's stored position actually
     * changes.
     */
    public interface SelectionChangeListener {
        void onSelectionChanged();
    }

    private final Context context;

    private final AnalyticsTracker analytics;

    /**
     * The three formats use a fixed US locale and a 12-hour clock with AM/PM; the time, weekly and
     * date pickers render pickerContent with them.
     */
    private final DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
    private final DateFormat weekdayTimeFormat = new SimpleDateFormat("E, hh:mm a", Locale.US);
    private final DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
    private final FragmentManager fragmentManager;

    /**
     * Held by reference and returned as-is by getItems; every position in this class indexes into
     * this list.
     */
    private final List<CreateReminderItem> items;

    /**
     * Becomes true once any refill-section item gets a date or a spinner choice above 0, and
     * nothing in this class resets it.
     */
    private boolean refillSelected = false;
    private String[] frequencyOptions;

    private PeriodChangeListener periodChangeListener;
    private AutoRefillListener autoRefillListener;
    private SelectionChangeListener selectionChangeListener;

    /**
     * Shared by all rows and set by the last second-spinner selection; it is TIME only when the
     * chosen period equals the first entry of frequency_of_reminder_periods.
     */
    private CreateReminderItem.PickerType pickerType = CreateReminderItem.PickerType.TIME;
    /**
     * Index of the last chosen frequency text within frequencyOptions, or -1 when that text is not
     * in the array.
     */
    private int frequencyIndex = 0;

    private CreateReminderSection section;

    private User user;
    /**
     * Brand name from the most recently bound prescription row with a medication from
     * getAzMedication; auto-refill analytics are skipped while it is null.
     */
    private String lastBrandName;

    /**
     * When false, hasRefillSelection always returns false, so in the refill section the action
     * button stays disabled.
     */
    private boolean refillEnabled = false;

    /**
     * Maps an item title to its refill choice: a spinner position, or 1 once a date is picked; any
     * value above 0 counts as a selection. Items that share a title share one entry.
     */
    private HashMap<String, Integer> refillPositions = new HashMap<>();

    public CreateReminderAdapter(Context context, FragmentManager fragmentManager, List<CreateReminderItem> items,
                                 boolean refillEnabled, CreateReminderSection section, AnalyticsTracker analytics) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.items = items;
        this.frequencyIndex = 0;
        this.pickerType = CreateReminderItem.PickerType.TIME;
        this.refillEnabled = refillEnabled;
        this.section = section;
        this.analytics = analytics;
        frequencyOptions = context.getResources().getStringArray(R.array.frequency_of_reminder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * viewType is the layout resource id returned by getItemViewType, so it is inflated directly.
     */
    public CreateReminderViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View content = LayoutInflater.from(context).inflate(viewType, parent, false);
        CreateReminderViewHolder viewHolder = new CreateReminderViewHolder(content);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CreateReminderViewHolder) holder, position);
    }

    public void refreshItem(CreateReminderItem item) {
        // Finds the row with indexOf, which relies on the item's equals.
        notifyItemChanged(items.indexOf(item));
    }

    /**
     * Opens a time dialog for the row that starts at the item's stored time, or at the DateUtils
     * default hour with zero minutes and seconds when none is stored.
     */
    void showTimePicker(final CreateReminderItem item, final int position, final View view) {
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener listener = TimePickerSetListener.createTimePickerListener(this, item, position);
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, DateUtils.NINE_VALUE);
        now.set(Calendar.MINUTE, DateUtils.ZERO_VALUE);
        now.set(Calendar.SECOND, DateUtils.ZERO_VALUE);
        if (item.getTimeSelected() != null) {
            now = item.getTimeSelected();
        }
        // The final false asks the library for 12-hour mode, matching timeFormat.
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog dialog = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance(listener, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
        // The row position serves as the fragment tag.
        dialog.show(fragmentManager, String.valueOf(position));
    }

    void showWeeklyPicker(final CreateReminderItem item, final int position, final View view) {

        WeeklyPickerDialogFragment.WeeklyPickerListener listener = new WeeklyPickerDialogFragment.WeeklyPickerListener() {
            @Override
            public void onWeeklyPickerCancelled() {

            }

            // Builds today's date with the chosen hour and minute, then moves the day of week to
            // the picked weekday; seconds stay at the current time.
            @Override
            public void onWeeklyPickerSaved(int weekday, int hour, int minute) {
                Calendar calendar = Calendar.getInstance(Locale.US);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.DAY_OF_WEEK, weekday);
                item.setTimeSelected(calendar);
                // Uses the position captured when the picker was opened, not a fresh lookup.
                CreateReminderAdapter.this.notifyItemChanged(position);

                if (item.getAnalyticScreen() != null) {
                    CreateReminderAdapter.this.analytics.trackEvent(
                            item.getAnalyticScreen(),
                            item.getAnalyticsCategory(),
                            item.getAnalyticsAction(),
                            DateUtils.formatLongDate(calendar.getTime()));

                }
            }
        };

        // Passes null to the dialog when the item has no stored time yet.
        Calendar selectedTime = null;
        if (item.getTimeSelected() != null) {
            selectedTime = item.getTimeSelected();
        }

        WeeklyPickerDialogFragment dialog = WeeklyPickerDialogFragment.newInstance(selectedTime);
        dialog.setListener(listener);
        dialog.show(fragmentManager, "tag");
    }

    /**
     * Opens a date dialog set to the stored date, or to today when none is stored; the listener is
     * given the item only, and its row is found again in onDateSet.
     */
    void showDatePicker(final CreateReminderItem item, final int position, final View view) {
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener listener = DatePickerSetListener.createDatePickerListener(this, item);
        Calendar now = Calendar.getInstance();
        if (item.getTimeSelected() != null) {
            now = item.getTimeSelected();
        }
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(listener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Dates before the current moment cannot be chosen.
        dialog.setMinDate(Calendar.getInstance());
        dialog.show(fragmentManager, String.valueOf(position));
    }

    /**
     * Stores the chosen date on the item with the current time of day, records it as a refill
     * choice and refreshes both the row and the last row.
     */
    void onDateSet(CreateReminderItem item, com.wdullaer.materialdatetimepicker.date.DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        refillSelected = item.isRefillSection() || refillSelected;
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.set(Calendar.YEAR, year);
        // monthOfYear comes from the dialog zero-based, like Calendar.MONTH, so it is stored
        // without adjustment.
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        item.setTimeSelected(cal);
        notifyItemChanged(items.indexOf(item));
        // A picked date always counts as value 1, so any item with a date makes hasRefillSelection
        // true.
        refillPositions.put(item.getTitle(), 1);
        // Rebinds the last row so that, if it holds the action button, bindButton checks
        // hasRefillSelection again.
        notifyItemChanged(items.size() - 1);

        if (item.getAnalyticScreen() != null) {
            this.analytics.trackEvent(
                    item.getAnalyticScreen(),
                    item.getAnalyticsCategory(),
                    item.getAnalyticsAction(),
                    DateUtils.formatLongDate(cal.getTime()));
        }
    }

    /**
     * Stores today's date with the picked hour, minute and second, then refreshes the row by its
     * captured position.
     */
    void onTimeSet(CreateReminderItem item, int position, RadialPickerLayout view, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        item.setTimeSelected(cal);
        notifyItemChanged(position);

        if (item.getAnalyticScreen() != null) {
            this.analytics.trackEvent(
                    item.getAnalyticScreen(),
                    item.getAnalyticsCategory(),
                    item.getAnalyticsAction(),
                    DateUtils.formatTime12(cal.getTime()));
        }
    }

    /**
     * Handles the period spinner: it sets the adapter-wide pickerType from the chosen text and, on
     * a real change, stores the position and notifies listeners.
     */
    void onSecondSpinnerSelected(CreateReminderItem item, CreateReminderViewHolder holder, int position, AdapterView parent, View view, int spinnerPosition, long id) {
        refillSelected = (item.isRefillSection() && spinnerPosition > 0) || refillSelected;
        String[] spinnerArray = item.getSecondSpinnerItems();
        String spinnerOption = context.getResources().getString(R.string.picker_no_value);
        // Position 0 is the no-value entry, so the option is read one index back; for example,
        // selected position 2 reads spinnerArray[1]. Position 0 keeps picker_no_value, which gives
        // WEEKDAY_TIME unless it equals the first period.
        if (holder.secondSpinner.getSelectedItemPosition() != 0) {
            spinnerOption = spinnerArray[holder.secondSpinner.getSelectedItemPosition() - 1];
        }
        String[] periodsArray = context.getResources().getStringArray(R.array.frequency_of_reminder_periods);
        // Only the first period string selects TIME; every other option, including no value,
        // selects WEEKDAY_TIME.
        if (spinnerOption.equals(periodsArray[0])) {
            this.pickerType = CreateReminderItem.PickerType.TIME;
        } else {
            this.pickerType = CreateReminderItem.PickerType.WEEKDAY_TIME;
        }
        // pickerType is updated on every call, but the stored position and the callbacks only
        // change when the selection differs from what the item already holds.
        if (spinnerPosition != item.getSecondSpinnerSelectedPosition()) {
            item.setSecondSpinnerSelectedPosition(spinnerPosition);

            if (selectionChangeListener != null) {
                selectionChangeListener.onSelectionChanged();
                // The period callback is nested, so it never fires when no SelectionChangeListener
                // is set.
                if (periodChangeListener != null) {
                    periodChangeListener.onPeriodChanged(position, this.pickerType, frequencyIndex);
                }
            }
        }
    }

    /**
     * Handles the main spinner: it stores the position, records refill-section choices per title
     * and logs analytics only on a real change.
     */
    void onRefillSpinnerSelected(CreateReminderItem item, AdapterView parent, View view, int spinnerPosition, long id) {
        refillSelected = (item.isRefillSection() && spinnerPosition > 0) || refillSelected;
        // Computed before the setter overwrites the stored position.
        boolean changed = spinnerPosition != item.getSpinnerSelectedPosition();
        item.setSpinnerSelectedPosition(spinnerPosition);
        if (item.isRefillSection()) {
            // put returns the previous Integer or null for a new title; comparing it with the int
            // unboxes it, and the null check comes first so that unboxing never meets null.
            Integer previous = refillPositions.put(item.getTitle(), spinnerPosition);
            // The last row is refreshed on a change, on the first record for a title, or when the
            // recorded value differs. This covers the bind-time setSelection, which reports the
            // stored position with changed false.
            if (changed || previous == null || previous != spinnerPosition) {
                notifyItemChanged(items.size() - 1);
            }
        }

        // Requiring a change keeps the bind-time setSelection from logging the same choice again.
        if (changed && item.getAnalyticScreen() != null) {
            analytics.trackEvent(
                    item.getAnalyticScreen(),
                    item.getAnalyticsCategory(),
                    item.getAnalyticsAction(),
                    item.getSelectedSpinnerOneOption());
        }
    }

    /**
     * Resolves the chosen text to its index in frequencyOptions, then on a real change stores the
     * position, notifies listeners and logs analytics.
     */
    void onFrequencySelected(CreateReminderItem item, int position, AdapterView parent, View view, int spinnerPosition, long id) {
        String spinnerOption = (String) parent.getItemAtPosition(spinnerPosition);
        // Stays -1 when the spinner item is not found in frequencyOptions.
        frequencyIndex = -1;
        for (int i = 0; i < frequencyOptions.length; i++) {
            if (frequencyOptions[i].equals(spinnerOption)) {
                frequencyIndex = i;
                break;
            }
        }
        if (spinnerPosition != item.getSpinnerSelectedPosition()) {
            item.setSpinnerSelectedPosition(spinnerPosition);
            if (selectionChangeListener != null) {
                selectionChangeListener.onSelectionChanged();
                if (periodChangeListener != null) {
                    periodChangeListener.onPeriodChanged(position, this.pickerType, frequencyIndex);
                }
            }

            if (item.getAnalyticScreen() != null) {
                analytics.trackEvent(
                        item.getAnalyticScreen(),
                        item.getAnalyticsCategory(),
                        item.getAnalyticsAction(),
                        item.getSelectedSpinnerOneOption());
            }
        }
    }

    void onPrescriptionInfoClick(Prescription prescription, View view) {
        IntentUtils.openUrl(context, prescription.getAzMedication().getPrescribingInformationUrl());
    }

    /**
     * Records the switch state and reports it with frequencyIndex, then logs On or Off against
     * lastBrandName.
     */
    void onAutoRefillToggled(CreateReminderItem item, int position, CompoundButton compoundButton, boolean isChecked) {
        // The item's stored state is updated only when an AutoRefillListener is set.
        if (autoRefillListener != null) {
            item.setAutoRefillReminderOn(isChecked);
            autoRefillListener.onAutoRefillChanged(isChecked, position, frequencyIndex);
        }

        if (item.getAnalyticScreen() != null && lastBrandName != null) {
            String action = isChecked ? "Auto Refill Reminder Turned On" :"Auto Refill Reminder Turned Off";
            analytics.trackEvent(
                    item.getAnalyticScreen(),
                    item.getAnalyticsCategory(),
                    action,
                    lastBrandName);
        }
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Binds every part of the row from its item. Each bind step does nothing when its item flag or
     * holder view is missing, so one method serves all the layouts.
     */
    public void bindViewHolder(CreateReminderViewHolder holder, int position) {

        CreateReminderItem item = items.get(position);

        // Runs before bindButton and the others, so lastBrandName reflects this row before any
        // listener of this row can fire.
        bindPrescription(holder, item);

        bindButton(holder, item);

        bindTitle(holder, item);


        if (item.getSpinnerItems() != null && holder.spinner != null) {
            SpinnerAdapter adapter = createSpinnerAdapter(item.getSpinnerItems());
            holder.spinner.setAdapter(adapter);
            bindRefillSpinnerListener(item, holder);
            // setSelection runs after the listener is attached, so the stored position is reported
            // back through onRefillSpinnerSelected.
            holder.spinner.setSelection(item.getSpinnerSelectedPosition());
        }

        bindSecondSpinner(holder, position, item);

        if (item.isFrequencyControl()) {
            // Replaces the refill listener just set on the same spinner, so frequency items report
            // through onFrequencySelected instead.
            bindFrequencySpinner(item, holder, position);
        }

        // Each picker bind sets the whole row's click listener, so for an item flagged for more
        // than one picker, the weekly picker wins because it binds last.
        bindTimePicker(holder, position, item);
        bindDatePicker(holder, position, item);
        bindWeeklyPicker(holder, position, item);
        bindSwitch(holder, position, item);
    }

    private void bindSwitch(CreateReminderViewHolder holder, int position, CreateReminderItem item) {
        if (item.isSwitchControl() && holder.switchAutoRefill != null) {
            // Clearing the listener first keeps setChecked on a recycled view from firing a toggle
            // for the previous item.
            holder.switchAutoRefill.setOnCheckedChangeListener(null);
            holder.switchAutoRefill.setChecked(item.isAutoRefillReminderOn());
            holder.switchAutoRefill.setOnCheckedChangeListener(AutoRefillCheckedListener.createAutoRefillListener(this, item, position));
        }
    }

    private void bindWeeklyPicker(CreateReminderViewHolder holder, int position, CreateReminderItem item) {
        if (item.isWeeklyPicker()) {
            bindWeeklyPickerClick(item, holder, position);

            if (holder.pickerContent != null && item.getTimeSelected() != null) {
                String value = weekdayTimeFormat.format(item.getTimeSelected().getTime());
                holder.pickerContent.setText(value);
            } else if (holder.pickerContent != null) {
                holder.pickerContent.setText(context.getResources().getString(R.string.picker_no_value));
            }
        }
    }

    private void bindDatePicker(CreateReminderViewHolder holder, int position, CreateReminderItem item) {
        if (item.isDatePicker()) {
            bindDatePickerClick(item, holder, position);

            if (holder.pickerContent != null && item.getTimeSelected() != null) {
                String value = dateFormat.format(item.getTimeSelected().getTime());
                holder.pickerContent.setText(value);
                // Rebinding a row that has a date re-marks its title as selected.
                refillPositions.put(item.getTitle(), 1);
            } else if (holder.pickerContent != null) {
                holder.pickerContent.setText(context.getResources().getString(R.string.picker_no_value));
            }
        }
    }

    private void bindFrequencySpinner(CreateReminderItem item, CreateReminderViewHolder holder, int position) {
        if (holder.spinner != null) {
            holder.spinner.setOnItemSelectedListener(
                    new SpinnerItemSelectedListener(
                            FrequencyItemClickListener.create(this, item, position)
                    )
            );
        }
    }

    // Forwards spinner selections to an item click listener.
    private class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
        private final AdapterView.OnItemClickListener clickListener;

        SpinnerItemSelectedListener(AdapterView.OnItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            clickListener.onItemClick(parent, view, position, id);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private void bindTimePicker(CreateReminderViewHolder holder, int position, CreateReminderItem item) {
        if (item.isTimePicker()) {
            bindTimePickerClick(item, holder, position);

            if (holder.pickerContent != null && item.getTimeSelected() != null) {
                String value = timeFormat.format(item.getTimeSelected().getTime());
                holder.pickerContent.setText(value);
            } else if (holder.pickerContent != null) {
                holder.pickerContent.setText(context.getResources().getString(R.string.picker_no_value));
            }
        }
    }

    private void bindSecondSpinner(CreateReminderViewHolder holder, int position, CreateReminderItem item) {
        if (item.getSecondSpinnerItems() != null && holder.secondSpinner != null) {
            SpinnerAdapter adapter = createSpinnerAdapter(item.getSecondSpinnerItems());
            holder.secondSpinner.setAdapter(adapter);
            // Here the selection is set before the listener is attached, unlike the main spinner.
            holder.secondSpinner.setSelection(item.getSecondSpinnerSelectedPosition());
            bindSecondSpinnerListener(item, holder, position);
        }
    }

    private void bindTitle(CreateReminderViewHolder holder, CreateReminderItem item) {
        if (item.getTitle() != null && holder.titleView != null) {
            holder.titleView.setText(item.getTitle());

            // Error items show their title in red; the others use medication_title_color.
            int textColor = item.isError() ?
                    context.getResources().getColor(R.color.red) : context.getResources().getColor(R.color.medication_title_color);
            holder.titleView.setTextColor(textColor);
        }
    }

    /**
     * True when refill is enabled and any recorded value is above 0; for example, the values {0,
     * 1} give true and {0, 0} give false, and an empty map gives false.
     */
    private boolean hasRefillSelection() {
        boolean hasRefill = false;

        if (refillEnabled) {
            for (Integer option: refillPositions.values()) {
                // The non-short-circuit | still visits every value, with the same result as ||.
                hasRefill = option > 0 | hasRefill;
            }
        }

        return hasRefill;
    }

    private void bindButton(CreateReminderViewHolder holder, CreateReminderItem item) {
        if (item.getAction() != null && holder.createReminderItemButton != null) {
            if (section == CreateReminderSection.REFILL_REMINDER) {
                // The old listener is removed first, so a disabled button keeps no click handler
                // from an earlier bind.
                holder.createReminderItemButton.setOnClickListener(null);
                if (hasRefillSelection()) {
                    holder.createReminderItemButton.setEnabled(true);
                    holder.createReminderItemButton.setAlpha(1.0f);
                    holder.createReminderItemButton.setOnClickListener(RefillActionClickListener.createRefillActionListener(item));
                } else {
                    // The disabled state is shown by half opacity as well as setEnabled(false).
                    holder.createReminderItemButton.setAlpha(0.5f);
                    holder.createReminderItemButton.setEnabled(false);
                }
            } else {
                holder.createReminderItemButton.setOnClickListener(ItemActionClickListener.createItemActionListener(item));
            }
        }
    }

    private void bindPrescription(CreateReminderViewHolder holder, CreateReminderItem item) {
        if (item.getPrescription() != null && holder.medicationName != null && holder.prescribingInformation != null) {
            Prescription prescription = item.getPrescription();

            // A medication from getAzMedication gets the brand name, generic name and a
            // prescribing-information link. Otherwise the user's own medication name is shown and
            // both extra views are hidden.
            if (prescription.getAzMedication() != null) {
                Medication azMedication = prescription.getAzMedication();

                lastBrandName = azMedication.getBrandName();
                holder.medicationName.setText(TrademarkFormatter.formatTrademark(azMedication.getBrandName()));

                holder.medicationGenericName.setText(azMedication.getGenericName());
                holder.medicationGenericName.setVisibility(View.VISIBLE);

                holder.prescribingInformation.setText(prescription.getAzMedication().getPrescribingInformationLabel());
                holder.prescribingInformation.setVisibility(View.VISIBLE);
                // The link opens the medication's prescribing-information URL through
                // onPrescriptionInfoClick.
                holder.prescribingInformation.setOnClickListener(CreateReminderPrescriptionInfoClickListener.createPrescriptionListener(this, prescription));
            } else {
                //noinspection ConstantConditions
                holder.medicationName.setText(prescription.getUserMedication().getName());
                holder.medicationGenericName.setVisibility(View.GONE);

                holder.prescribingInformation.setOnClickListener(null);
                holder.prescribingInformation.setVisibility(View.GONE);
            }
        }
    }

    private void bindRefillSpinnerListener(CreateReminderItem item, CreateReminderViewHolder holder) {
        if (holder.spinner != null) {
            holder.spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(CreateReminderSelectListener.create(this, item)));
        }
    }

    private void bindSecondSpinnerListener(CreateReminderItem item, CreateReminderViewHolder holder, int position) {
        if (holder.secondSpinner != null) {
            holder.secondSpinner.setOnItemSelectedListener(
                    new SpinnerItemSelectedListener(
                            SecondSpinnerItemClickListener.createSecondSpinnerListener(this, item, holder, position)
                    )
            );
        }
    }

    private void bindWeeklyPickerClick(CreateReminderItem item, CreateReminderViewHolder holder, int position) {
        holder.itemView.setOnClickListener(CreateReminderItemClickListener.create(this, item, position));
    }

    private void bindTimePickerClick(CreateReminderItem item, CreateReminderViewHolder holder, int position) {
        holder.itemView.setOnClickListener(TimePickerClickListener.createTimePickerClickListener(this, item, position));
    }

    private void bindDatePickerClick(CreateReminderItem item, CreateReminderViewHolder holder, int position) {
        holder.itemView.setOnClickListener(DatePickerClickListener.createDatePickerClickListener(this, item, position));
    }

    /**
     * Wraps the string array in PlaceholderSpinnerAdapter; onSecondSpinnerSelected treats position
     * 0 of such a spinner as the no-value entry.
     */
    private SpinnerAdapter createSpinnerAdapter(String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        return new PlaceholderSpinnerAdapter(adapter);
    }

    public void setPeriodChangeListener(PeriodChangeListener listener) {
        this.periodChangeListener = listener;
    }

    public void setAutoRefillListener(AutoRefillListener listener) {
        this.autoRefillListener = listener;
    }

    public void setSelectionChangeListener(SelectionChangeListener listener) {
        this.selectionChangeListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's layout id, so rows with the same layout share recycled holders.
        CreateReminderItem item = items.get(position);
        return item.getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public List<CreateReminderItem> getItems() {
        return items;
    }
}
