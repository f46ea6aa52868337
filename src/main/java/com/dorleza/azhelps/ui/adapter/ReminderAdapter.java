/*
 * Shows prescriptions with their take and refill reminders in a RecyclerView, with a per-row
 * switch that turns reminders on or off in Realm. The constructor subscribes to the results for
 * full rebinds. bindReminder fills each row and attaches small listener objects that call back
 * into the package-private methods here, while checkedItems holds the per-row tick state. A switch
 * change goes through onReminderSwitchChanged, which writes inside a Realm transaction and rebinds
 * that row so its reminder sections appear or hide. readOnly swaps the switch for a checkbox and
 * keeps the take section visible even when reminders are off.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.RefillReminder;
import com.dorleza.azhelps.model.ReminderInstant;
import com.dorleza.azhelps.model.TakeReminder;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.CheckBoxCallback;
import com.dorleza.azhelps.utils.IntentUtils;
import com.dorleza.azhelps.utils.ReminderCalendars;
import com.dorleza.azhelps.utils.ReminderInstantComparator;
import com.dorleza.azhelps.utils.TrademarkFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ReminderAdapter extends RecyclerView.Adapter {

    public interface TakeReminderSelectListener {
        void onTakeReminderSelected(Prescription p);
    }

    public interface RefillReminderListener {
        void onRefillSelected(Prescription p);
    }

    private final Context context;
    /**
     * In the code here it is used only for the write transaction in onReminderSwitchChanged.
     */
    private final io.realm.Realm realm;
    private final LayoutInflater inflater;

    private final io.realm.RealmResults<Prescription> prescriptions;
    private final boolean readOnly;
    private TakeReminderSelectListener selectListener;
    private RefillReminderListener refillListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    private CheckBoxCallback selectionListener;

    /**
     * Holds one flag per row by position. It is created in bindReminder and replaced by an
     * all-false array whenever the row count changes.
     */
    private boolean[] checkedItems;
    /**
     * Receives a "Reminders Main" event when the switch is flipped on a row that has an AZ
     * medication.
     */
    private final AnalyticsTracker tracker;

    /**
     * Gives times like "8:00 AM" for daily reminders.
     */
    private final DateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.US);
    /**
     * Gives the full weekday name, e.g. "Monday 8:00 AM", for reminders that are not daily.
     */
    private final DateFormat dayTimeFormat = new SimpleDateFormat("EEEE h:mm a", Locale.US);

    public ReminderAdapter(Context context, io.realm.Realm realm, boolean readOnly, io.realm.RealmResults<Prescription> prescriptions, AnalyticsTracker tracker) {
        this.context = context;
        this.realm = realm;
        this.prescriptions = prescriptions;
        this.inflater = LayoutInflater.from(context);
        this.readOnly = readOnly;
        this.tracker = tracker;
        // Any later change to the results calls notifyDataSetChanged through
        // onPrescriptionsChanged.
        prescriptions.addChangeListener(ReminderChangeListener.create(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReminderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReminder((ReminderViewHolder) holder, position);
    }

    public ReminderViewHolder createReminderViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = inflater.inflate(R.layout.item_reminder_medication, parent, false);
        ReminderViewHolder vh = new ReminderViewHolder(v);
        return vh;
    }

    /**
     * Called from the switch listener. The analytics event is sent only for getAzMedication()
     * rows, with the brand name as label. The setter runs between realm.beginTransaction() and realm.commitTransaction(), and
     * notifyItemChanged(position) is called for the row after that.
     */
    void onReminderSwitchChanged(Prescription prescription, int position, CompoundButton compoundButton, boolean checked) {
        // A null prescription leaves both Realm and the row untouched.
        if (prescription != null) {
            if (prescription.getAzMedication() != null) {
                String value = (checked) ? "Turned On" : "Turned Off";
                tracker.trackEvent("Reminders Main", "Reminders", value, prescription.getAzMedication().getBrandName());
            }

            // Realm objects can only be changed inside a write transaction; without one, the
            // setter would throw.
            realm.beginTransaction();
            prescription.setRemindersEnabled(checked);
            realm.commitTransaction();
            // The rebind applies the new visibility of the take and refill sections. bindReminder
            // detaches the switch listener before calling setChecked, so this rebind does not call
            // back into this method.
            notifyItemChanged(position);
        }
    }

    /**
     * Expects an AZ medication to be attached. bindMedicationInfo wires this only for such rows.
     */
    void openPrescribingInformation(Prescription prescription, View v) {
        IntentUtils.openUrl(context, prescription.getAzMedication().getPrescribingInformationUrl());
    }

    public void setSelectListener(TakeReminderSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setRefillListener(RefillReminderListener refillListener) {
        this.refillListener = refillListener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener l) {
        itemLongClickListener = l;
    }

    public void setSelectionListener(CheckBoxCallback l) {
        selectionListener = l;
    }

    void notifyTakeReminderSelected(Prescription medication, View v) {
        if (selectListener != null) {
            selectListener.onTakeReminderSelected(medication);
        }
    }

    void notifyRefillSelected(Prescription medication, View v) {
        if (refillListener != null) {
            refillListener.onRefillSelected(medication);
        }
    }

    /**
     * Calls the same onRefillSelected callback as notifyRefillSelected.
     */
    void notifyRefillSetupSelected(Prescription medication, View v) {
        if (refillListener != null) {
            refillListener.onRefillSelected(medication);
        }
    }

    /**
     * The argument is ignored, and any change rebinds every row.
     */
    void onPrescriptionsChanged(io.realm.RealmResults prescriptions) {
        notifyDataSetChanged();
    }

    /**
     * Follows the same AdapterView contract as in PrescriptionAdapter: a null parent, and a false
     * return when no listener is set, so the press is not consumed.
     */
    boolean onHolderLongClick(ReminderViewHolder vh, int pos, View v) {
        AdapterView.OnItemLongClickListener l = itemLongClickListener;
        if (l != null) {
            return l.onItemLongClick(null, vh.itemView, pos, getItemId(pos));
        }
        return false;
    }

    /**
     * Changes the view first and then mirrors its state into checkedItems before notifying the
     * selection callback.
     */
    void toggleChecked(ReminderViewHolder vh, int pos, View v) {
        vh.reminderCheckbox.toggle();
        checkedItems[pos] = vh.reminderCheckbox.isChecked();
        if (selectionListener != null) {
            selectionListener.onCheckChanged(vh.reminderCheckbox, pos);
        }
    }

    /**
     * Returns at the first ticked row. It needs checkedItems to exist, which means at least one
     * row must have been bound.
     */
    public boolean hasCheckedItems() {
        for (boolean checkedItem : checkedItems) {
            if (checkedItem) {
                return true;
            }
        }
        return false;
    }

    /**
     * The result is a HashSet, so row order is not kept.
     */
    public Collection<Prescription> getSelectedPrescriptions() {
        int size = checkedItems.length;
        Set<Prescription> set = new HashSet<>(size);
        for (int i = 0; i < size; i++) {
            if (checkedItems[i]) {
                set.add(prescriptions.get(i));
            }
        }
        return set;
    }

    public void bindReminder(ReminderViewHolder vh, int position) {
        // Reallocation clears every tick whenever the row count differs from the array length.
        if (checkedItems == null || checkedItems.length != getItemCount()) {
            checkedItems = new boolean[getItemCount()];
        }

        // readOnly shows a checkbox in place of the switch.
        int switchVisibility = readOnly ? View.GONE : View.VISIBLE;
        int checkboxVisibility = readOnly ? View.VISIBLE : View.GONE;
        vh.reminderSwitch.setVisibility(switchVisibility);
        vh.reminderCheckbox.setVisibility(checkboxVisibility);

        Prescription p = prescriptions.get(position);
        bindMedicationInfo(vh, p);

        // Detach the listener so setting the state does not trigger it, then attach it again.
        vh.reminderSwitch.setOnCheckedChangeListener(null);
        vh.reminderSwitch.setChecked(p.isRemindersEnabled());
        // position is fixed at bind time; the rebind that notifyItemChanged triggers attaches a
        // listener with the current value.
        vh.reminderSwitch.setOnCheckedChangeListener(ReminderSwitchListener.create(this, p, position));

        // Restores the tick, because a recycled checkbox may still show another row's state.
        vh.reminderCheckbox.setChecked(checkedItems[position]);
        vh.checkableContainer.setOnClickListener(ReminderCheckboxClickListener.create(this, vh, position));

        // In this adapter the long press goes on checkableContainer, not on itemView.
        if (!readOnly) {
            vh.checkableContainer.setOnLongClickListener(ReminderLongClickListener.create(this, vh, position));
        }

        // In readOnly mode this branch is never taken, so rows whose reminders are disabled still
        // show their take section.
        if (!p.isRemindersEnabled() && !readOnly) {
            // reminders are off: hide both reminder rows
            vh.takeReminderLayout.setVisibility(View.GONE);
            vh.refillReminderLayout.setVisibility(View.GONE);
        } else {
            vh.takeReminderLayout.setVisibility(View.VISIBLE);
            if (p.getTakeReminder() != null) {
                // take_frequency is filled in with the stored frequency string.
                vh.reminderFrequency.setText(context.getResources().getString(R.string.take_frequency, p.getTakeReminder().getFrequency()));
                vh.reminderTimes.setText(formatTakeText(p.getTakeReminder()));
                vh.reminderTimes.setVisibility(View.VISIBLE);
            } else {
                // With no take reminder yet, the row shows a setup prompt and hides the times
                // line.
                vh.reminderFrequency.setText(R.string.setup_medication_reminder);
                vh.reminderTimes.setVisibility(View.GONE);
            }

            // A tap on the take section reports the prescription whether or not a take reminder
            // exists.
            vh.takeReminderLayout.setOnClickListener(ReminderTakeClickListener.create(this, p));

            if (p.getRefillReminder() != null) {
                // Auto refill replaces the days-before text.
                if (p.getRefillReminder().isAutoRefill()) {
                    vh.refillReminderFrequency.setText(R.string.auto_refill_is_active);
                } else {
                    vh.refillReminderFrequency.setText(formatRefillText(p.getRefillReminder()));
                }
                vh.refillReminderLayout.setVisibility(View.VISIBLE);
                vh.refillReminderLayout.setOnClickListener(PrescriptionPrimaryClickListener.create(this, p));
            } else {
                // With no refill reminder, readOnly hides the section; otherwise the row offers
                // setup.
                if (readOnly) {
                    vh.refillReminderLayout.setVisibility(View.GONE);
                } else {
                    vh.refillReminderFrequency.setText(context.getResources().getString(R.string.setup_refill_reminder));
                    vh.refillReminderLayout.setVisibility(View.VISIBLE);
                    vh.refillReminderLayout.setOnClickListener(PrescriptionSecondaryClickListener.create(this, p));
                }
            }
        }
    }

    /**
     * Applies the same medication layout as PrescriptionAdapter, without the chevron and the edit
     * button. The else branch expects getUserMedication() to be non-null.
     */
    private void bindMedicationInfo(ReminderViewHolder vh, Prescription p) {
        if (p.getAzMedication() != null) {
            Medication m = p.getAzMedication();
            vh.medicationName.setText(TrademarkFormatter.formatTrademark(m.getBrandName()));
            vh.medicationGenericName.setText(m.getGenericName());
            vh.medicationGenericName.setVisibility(View.VISIBLE);

            vh.prescribingInformation.setText(p.getAzMedication().getPrescribingInformationLabel());
            vh.prescribingInformation.setVisibility(View.VISIBLE);
            vh.prescribingInformation.setOnClickListener(PrescriptionTertiaryClickListener.create(this, p));
        } else {
            vh.medicationName.setText(p.getUserMedication().getName());
            vh.medicationGenericName.setVisibility(View.GONE);

            // A recycled holder may still carry an AZ row's listener, so it is cleared here.
            vh.prescribingInformation.setOnClickListener(null);
            vh.prescribingInformation.setVisibility(View.GONE);
        }
    }

    private String formatRefillText(RefillReminder r) {
        final int days = r.getAmountOfDaysToRemindBefore();
        // The day count is the only format argument passed to refill_reminder_format.
        return context.getString(R.string.refill_reminder_format, days);
    }

    private String formatTakeText(TakeReminder r) {
        final String[] periods = context.getResources().getStringArray(R.array.frequency_of_reminder_periods);
        final String dailyFrequency = periods[0];
        // Only index 0 of the frequency array counts as daily. Every other value, weekly included,
        // is formatted with weekday and time.
        return r.getFrequency().equals(dailyFrequency) ? formatTakeTimes(r) : formatTakeTimesWithDay(r);
    }

    /**
     * One time is returned as is, e.g. "8:00 AM". Several are joined as "8:00 AM, 1:00 PM and 9:00
     * PM" in the order get(i) yields them. An empty list gives "".
     */
    private String formatTakeTimes(TakeReminder r) {
        final DateFormat fmt = timeFormat;
        if (r.getTakeMedicationTimes().size() == 1) {
            Date day = ReminderCalendars.toCalendar(r.getTakeMedicationTimes().get(0)).getTime();
            return fmt.format(day);
        }

        StringBuilder sb = new StringBuilder();
        // For four times the separators run ", ", ", ", " and ", giving "A, B, C and D".
        for (int i = 0, count = r.getTakeMedicationTimes().size(); i < count; i++) {
            ReminderInstant takeTime = r.getTakeMedicationTimes().get(i);
            final boolean isNotFirst = (i > 0);
            final boolean isAlmostLast = (i == count - 1);

            if (isNotFirst) {
                if (isAlmostLast) {
                    // This literal is not taken from resources, unlike the R.string.and used in
                    // PrescriptionAdapter.
                    sb.append(" and ");
                } else {
                    sb.append(", ");
                }
            }

            Date day = ReminderCalendars.toCalendar(takeTime).getTime();
            sb.append(fmt.format(day));
        }
        return sb.toString();
    }

    /**
     * Sorts the times with ReminderInstantComparator and puts each on its own line, e.g. "Monday
     * 8:00 AM" and then "Thursday 8:00 AM". A single time is returned without sorting, and an
     * empty list gives "".
     */
    private String formatTakeTimesWithDay(TakeReminder r) {
        final DateFormat fmt = dayTimeFormat;
        if (r.getTakeMedicationTimes().size() == 1) {
            Date day = ReminderCalendars.toCalendar(r.getTakeMedicationTimes().get(0)).getTime();
            return fmt.format(day);
        }

        StringBuilder sb = new StringBuilder();
        // Sorting a copy leaves the stored list in its own order.
        List<ReminderInstant> reminderInstants = new ArrayList<>(r.getTakeMedicationTimes());
        Collections.sort(reminderInstants, new ReminderInstantComparator());

        // count comes from the original list, which has the same size as the sorted copy.
        for (int i = 0, count = r.getTakeMedicationTimes().size(); i < count; i++) {
            ReminderInstant takeTime = reminderInstants.get(i);
            final boolean isNotFirst = (i > 0);

            if (isNotFirst) {
                sb.append("\n");
            }

            Date day = ReminderCalendars.toCalendar(takeTime).getTime();
            sb.append(fmt.format(day));
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return prescriptions.size();
    }
}
