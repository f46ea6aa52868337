/*
 * Shows a live list of prescriptions in a RecyclerView and tracks which rows the user has ticked.
 * The constructor subscribes to the Realm results, so any change rebinds every row.
 * bindPrescription fills each row and attaches small listener objects that call back into the
 * package-private methods here to toggle a tick, forward a long press, open detail or prescribing
 * information, or report a selection. Tick state lives in checkedItems, indexed by row position.
 * In readOnly mode rows show checkboxes and edit buttons; otherwise they show a chevron, open
 * detail on tap and forward long presses.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.ReminderInstant;
import com.dorleza.azhelps.model.TakeReminder;
import com.dorleza.azhelps.ui.activity.MedicationDetailMain;
import com.dorleza.azhelps.utils.CheckBoxCallback;
import com.dorleza.azhelps.utils.IntentUtils;
import com.dorleza.azhelps.utils.ReminderCalendars;
import com.dorleza.azhelps.utils.ReminderInstantComparator;
import com.dorleza.azhelps.utils.TrademarkFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PrescriptionAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Holds one flag per row, indexed by adapter position. It is created in bindPrescription, so
     * it is null until the first row is bound, and it is replaced by an all-false array whenever
     * the row count changes.
     */
    private boolean[] checkedItems;

    /**
     * Rows are read by position through get(int) and counted through size().
     */
    private io.realm.RealmResults<Prescription> prescriptions;
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    private PrescriptionSelectListener selectListener;
    private CheckBoxCallback selectionListener;

    /**
     * Gives times like "8:00AM", with no space before the marker. Locale.US keeps the AM/PM marker
     * in English.
     */
    private final DateFormat timeFormat = new SimpleDateFormat("h:mma", Locale.US);
    /**
     * Gives text like "Mon at 8:00AM" and is used for every frequency other than daily.
     */
    private final DateFormat dayTimeFormat = new SimpleDateFormat("EEE 'at' h:mma", Locale.US);
    private boolean readOnly;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPrescriptionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPrescription((PrescriptionViewHolder) holder, position);
    }

    /**
     * Expects an AZ medication to be attached. bindPrescription wires this only for rows whose
     * getAzMedication() is non-null.
     */
    void openPrescribingInformation(Prescription prescription, View v) {
        IntentUtils.openUrl(context, prescription.getAzMedication().getPrescribingInformationUrl());
    }

    public interface PrescriptionSelectListener {
        void onPrescriptionSelected(Prescription prescription);
    }

    /**
     * isSelectable is stored as readOnly. The change listener registered here is not removed
     * anywhere in this class.
     */
    public PrescriptionAdapter(Context context, io.realm.RealmResults<Prescription> prescriptions, boolean isSelectable) {
        this.context = context;
        this.prescriptions = prescriptions;
        this.prescriptions.addChangeListener(PrescriptionChangeListener.create(this));
        this.inflater = LayoutInflater.from(context);
        readOnly = isSelectable;
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself. Passing parent still
     * lets the inflater apply its layout params.
     */
    public PrescriptionViewHolder createPrescriptionViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.prescription_item, parent, false);
        return new PrescriptionViewHolder(v);
    }

    public void setSelectListener(PrescriptionSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener l) {
        itemLongClickListener = l;
    }

    /**
     * The data argument is ignored, and any change leads to a full rebind. During that rebind,
     * checkedItems is reset if the row count has changed.
     */
    void onPrescriptionsChanged(io.realm.RealmResults data) {
        notifyDataSetChanged();
    }

    public void bindPrescription(PrescriptionViewHolder vh, final int pos) {
        // Reallocation clears every tick. For example, with 3 rows and row 1 ticked, one insertion
        // gives 4 rows, the length no longer matches, and all flags become false.
        if (checkedItems == null || checkedItems.length != getItemCount()) {
            checkedItems = new boolean[getItemCount()];
        }

        Prescription p = prescriptions.get(pos);
        // readOnly shows the checkbox and the edit button and hides the chevron; otherwise the
        // reverse holds.
        final int checkBoxVisibility = readOnly ? View.VISIBLE : View.GONE;
        final int chevronVisibility = readOnly ? View.GONE : View.VISIBLE;
        final int editVisibility = readOnly ? View.VISIBLE : View.GONE;
        vh.chevron.setVisibility(chevronVisibility);

        // AZ medication rows show brand and generic names and a prescribing-information link.
        // Other rows read getUserMedication(), so that must be non-null when no AZ medication is
        // set.
        if (p.getAzMedication() != null) {
            Medication m = p.getAzMedication();
            vh.medicationName.setText(TrademarkFormatter.formatTrademark(m.getBrandName()));
            vh.medicationGenericName.setText(m.getGenericName());
            vh.medicationGenericName.setVisibility(View.VISIBLE);

            vh.prescribingInformation.setText(p.getAzMedication().getPrescribingInformationLabel());
            vh.prescribingInformation.setVisibility(View.VISIBLE);
            vh.prescribingInformation.setOnClickListener(PrescriptionInfoClickListener.create(this, p));
            vh.editPrescriptionMedicationName.setVisibility(View.GONE);
            // Holders are recycled, so a listener left from an earlier user-medication row must be
            // cleared here.
            vh.editPrescriptionMedicationName.setOnClickListener(null);
        } else {
            // The chevron is hidden for every user medication, which overrides the readOnly choice
            // made above.
            vh.chevron.setVisibility(View.GONE);
            vh.medicationName.setText(p.getUserMedication().getName());
            vh.medicationGenericName.setVisibility(View.GONE);
            vh.prescribingInformation.setOnClickListener(null);
            vh.prescribingInformation.setVisibility(View.GONE);
            vh.editPrescriptionMedicationName.setVisibility(editVisibility);
            vh.editPrescriptionMedicationName.setOnClickListener(UserMedicationEditClickListener.create(this, p));
        }

        vh.prescriptionCheckBox.setVisibility(checkBoxVisibility);
        // Restores the tick from checkedItems, because a recycled checkbox may still show another
        // row's state.
        vh.prescriptionCheckBox.setChecked(checkedItems[pos]);
        // pos is captured at bind time, and each later bind replaces the listener with one holding
        // the current position.
        vh.checkableContainer.setOnClickListener(CheckableClickListener.create(this, vh, pos));

        if (!readOnly) {
            vh.itemView.setOnLongClickListener(PrescriptionLongClickListener.create(this, vh, pos));
        }
        // buildReminderText returns an empty string if no take reminder is attached, even when
        // isHasReminder is true.
        if (p.isHasReminder()) {
            vh.reminder.setText(buildReminderText(p));
            vh.reminder.setVisibility(View.VISIBLE);
        } else {
            vh.reminder.setVisibility(View.GONE);
        }

        if (!readOnly) {
            vh.itemView.setOnClickListener(PrescriptionClickListener.create(this, p));
        }
    }

    /**
     * Adapts the call to the AdapterView long-click contract: the parent is null and the id comes
     * from getItemId, which this class does not override. When no listener is set it returns
     * false, so the press is not consumed.
     */
    boolean onHolderLongClick(PrescriptionViewHolder vh, int pos, View v) {
        AdapterView.OnItemLongClickListener l = itemLongClickListener;
        if (l != null) {
            return l.onItemLongClick(null, vh.itemView, pos, getItemId(pos));
        }
        return false;
    }

    void notifySelected(Prescription prescription, View v) {
        if (selectListener != null) {
            selectListener.onPrescriptionSelected(prescription);
        }
    }

    /**
     * Tapping a user-medication row does nothing here.
     */
    void openMedicationDetail(Prescription prescription, View v) {
        if (prescription.getAzMedication() != null) {
            MedicationDetailMain.start(context, prescription);
        }
    }

    /**
     * Expects bindPrescription to have run at least once, since checkedItems is only created
     * there.
     */
    public int countChecked() {
        int count = 0;
        for (boolean checked : checkedItems) {
            if (checked) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Returns the ticked rows in position order, each read from the current results by index.
     */
    public List<Prescription> getCheckedPrescriptions() {
        List<Prescription> checked = new ArrayList<>();
        for (int i = 0, size = checkedItems.length; i < size; i++) {
            if (checkedItems[i]) {
                checked.add(prescriptions.get(i));
            }
        }
        return checked;
    }

    /**
     * Toggles the view first and then copies its state into checkedItems, so the two agree. The
     * callback then receives the checkbox and the position.
     */
    void toggleChecked(PrescriptionViewHolder prescriptionViewHolder, int i, View v) {
        prescriptionViewHolder.prescriptionCheckBox.toggle();
        checkedItems[i] = prescriptionViewHolder.prescriptionCheckBox.isChecked();
        if (selectionListener != null) {
            selectionListener.onCheckChanged(prescriptionViewHolder.prescriptionCheckBox, i);
        }
    }

    public void setSelectionListener(CheckBoxCallback l) {
        selectionListener = l;
    }

    @Override
    public int getItemCount() {
        return prescriptions.size();
    }

    /**
     * The result is the take string, a frequency phrase, and then the sorted times. For three
     * times A, B and C the tail reads "A, B and C"; for two it reads "A and B"; for one, just "A".
     * With no take reminder it returns "".
     */
    private String buildReminderText(Prescription prescription) {
        TakeReminder takeReminder = prescription.getTakeReminder();
        StringBuilder takeText = new StringBuilder();
        if (takeReminder != null) {
            final int count = takeReminder.getTakeMedicationTimes().size();
            String readableFrequency = takeReminder.getFrequency();
            // The frequency is matched against the first two entries of this array: index 0 means
            // daily and index 1 weekly. Any other value falls through to the every-other-week
            // phrase.
            final String[] periods = context.getResources().getStringArray(R.array.frequency_of_reminder_periods);
            final String dailyFrequency = periods[0];
            final String weeklyFrequency = periods[1];
            final DateFormat fmt;
            takeText.append(context.getResources().getString(R.string.take));
            if (readableFrequency.equals(dailyFrequency)) {
                fmt = timeFormat;
                takeText.append(" ").append(context.getResources().getString(R.string.daily_at)).append(" ");
            } else {
                // readableFrequency.equals(weeklyFrequency) or every other week
                fmt = dayTimeFormat;
                if (readableFrequency.equals(weeklyFrequency)) {
                    takeText.append(" ").append(context.getResources().getString(R.string.weekly_on)).append(" ");
                } else {
                    takeText.append(" ").append(context.getResources().getString(R.string.every_other_week_on)).append(" ");
                }
            }

            // Sorting a copy leaves the stored reminder list in its own order. count was read from
            // the original list, which has the same size.
            List<ReminderInstant> reminderInstants = new ArrayList<>(takeReminder.getTakeMedicationTimes());
            Collections.sort(reminderInstants, new ReminderInstantComparator());

            for (int i = 0; i < count; i++) {
                ReminderInstant takeTime = reminderInstants.get(i);
                final boolean isNotFirst = (i > 0);
                // This is true only at the last index, which gets the localized "and" instead of a
                // comma.
                final boolean isAlmostLast = (i == count - 1);

                if (isNotFirst) {
                    if (isAlmostLast) {
                        takeText.append(" ").append(context.getResources().getString(R.string.and)).append(" ");
                    } else {
                        takeText.append(", ");
                    }
                }
                Date day = ReminderCalendars.toCalendar(takeTime).getTime();
                takeText.append(fmt.format(day));
            }
        }
        return takeText.toString();
    }
}
