/*
 * Row model for the reminder-creation list: each constructor picks one layout resource and fixes
 * whether the row is a frequency control, a switch or neither, and sets the section it shows in.
 * Selection setters store the user's choice and clear the row's error flag, so a validation error
 * disappears once a value is picked. isSection filters rows by section, with ALL matching
 * everything, and equals with hashCode compare rows by layout, content and selections.
 */
package com.dorleza.azhelps.model;

import com.dorleza.AZhelps.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Objects;

public class CreateReminderItem {

    /**
     * Set only by the delete-button constructor; null for every other row.
     */
    private Runnable action;

    public Runnable getAction() {
        return action;
    }

    public enum RefillType {
        SupplyDuration,
        SupplyAlert
    }

    public enum PickerType {
        TIME,
        DATE,
        WEEKDAY_TIME
    }

    /**
     * Final, so a row never moves between sections; the medication row uses ALL so it appears in
     * every section.
     */
    private final CreateReminderSection itemSection;

    private String title;
    private String[] spinnerItems;
    /**
     * Position 0 means nothing chosen: getSelectedSpinnerOneOption returns null for it and maps
     * position n to spinnerItems[n - 1].
     */
    private int spinnerSelectedPosition;
    private int secondSpinnerSelectedPosition;
    private final boolean frequencyControl;
    private String[] secondSpinnerItems;
    private PickerType pickerType;

    /**
     * Set by validation through setError and cleared by each selection setter.
     */
    private boolean error;

    private Prescription prescription;

    private Calendar timeSelected;

    private RefillType refillType;

    private final boolean switchControl;
    private boolean autoRefillReminderOn;

    private int layoutId;

    private String analyticsCategory;
    private String analyticsAction;
    private String analyticScreen;

    /**
     * Medication row for one prescription, shown in every section.
     */
    public CreateReminderItem(Prescription prescription) {
        this.layoutId = R.layout.create_reminder_medication;
        this.prescription = prescription;
        this.switchControl = false;
        this.frequencyControl = false;
        this.itemSection = CreateReminderSection.ALL;
    }

    /**
     * Two-spinner row; the only constructor that marks the row as a frequency control.
     */
    public CreateReminderItem(String title, String[] spinnerItems, String[] secondSpinnerItems, CreateReminderSection itemSection) {
        this.title = title;
        this.spinnerItems = spinnerItems;
        this.secondSpinnerItems = secondSpinnerItems;
        this.layoutId = R.layout.create_reminder_double_spinner_item;
        this.itemSection = itemSection;
        this.switchControl = false;
        this.frequencyControl = true;
    }

    /**
     * Row with a caller-chosen layout and no title, spinners or picker.
     */
    public CreateReminderItem(int layoutId, CreateReminderSection itemSection) {
        this.layoutId = layoutId;
        this.itemSection = itemSection;
        this.switchControl = false;
        this.frequencyControl = false;
    }

    /**
     * Single-spinner row; refillType decides whether isSupplyDuration or isSupplyAlert answers
     * true.
     */
    public CreateReminderItem(String title, String[] spinnerItems, RefillType refillType, CreateReminderSection itemSection) {
        this.title = title;
        this.spinnerItems = spinnerItems;
        this.itemSection = itemSection;
        this.layoutId = R.layout.create_reminder_single_spinner_item;
        this.switchControl = false;
        this.frequencyControl = false;
        this.refillType = refillType;
    }

    /**
     * Picker row; pickerType decides which of the three picker checks answers true.
     */
    public CreateReminderItem(String title, PickerType pickerType, CreateReminderSection itemSection) {
        this.title = title;
        this.itemSection = itemSection;
        this.layoutId = R.layout.create_reminder_picker_layout;
        this.pickerType = pickerType;
        this.switchControl = false;
        this.frequencyControl = false;
    }

    /**
     * Auto-refill row; the only constructor that marks the row as a switch control.
     */
    public CreateReminderItem(CreateReminderSection itemSection) {
        this.itemSection = itemSection;
        this.layoutId = R.layout.create_reminder_auto_refill;
        this.switchControl = true;
        this.frequencyControl = false;
    }

    /**
     * Delete-button row; the caller reads the action through getAction and runs it.
     */
    public CreateReminderItem(CreateReminderSection itemSection, Runnable action) {
        this.action = action;
        this.itemSection = itemSection;
        this.switchControl = false;
        this.frequencyControl = false;
        this.layoutId = R.layout.create_reminder_delete_button;
    }

    public String getTitle() {
        return title;
    }

    public String[] getSpinnerItems() {
        return spinnerItems;
    }

    public String[] getSecondSpinnerItems() {
        return secondSpinnerItems;
    }

    public int getSpinnerSelectedPosition() {
        return spinnerSelectedPosition;
    }

    public int getSecondSpinnerSelectedPosition() {
        return secondSpinnerSelectedPosition;
    }

    public boolean isFrequencyControl() {
        return frequencyControl;
    }

    public boolean isError() {
        return error;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public Prescription getPrescription() {
        return prescription;
    }

    /**
     * Picking a value clears any error shown for this row.
     */
    public void setSpinnerSelectedPosition(int spinnerSelectedPosition) {
        this.spinnerSelectedPosition = spinnerSelectedPosition;
        this.error = false;
    }

    public void setSecondSpinnerSelectedPosition(int secondSpinnerSelectedPosition) {
        this.secondSpinnerSelectedPosition = secondSpinnerSelectedPosition;
        this.error = false;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * True only for a TIME picker; non-picker rows have a null type and return false.
     */
    public boolean isTimePicker() {
        return this.pickerType != null && this.pickerType == PickerType.TIME;
    }

    public boolean isDatePicker() {
        return this.pickerType != null && this.pickerType == PickerType.DATE;
    }

    public boolean isWeeklyPicker() {
        return this.pickerType != null && this.pickerType == PickerType.WEEKDAY_TIME;
    }

    public boolean isSwitchControl() {
        return switchControl;
    }

    public boolean isAutoRefillReminderOn() {
        return autoRefillReminderOn;
    }

    public void setAutoRefillReminderOn(boolean autoRefillReminderOn) {
        this.autoRefillReminderOn = autoRefillReminderOn;
    }

    public Calendar getTimeSelected() {
        return timeSelected;
    }

    /**
     * A new time clears the error just as a spinner choice does.
     */
    public void setTimeSelected(Calendar timeSelected) {
        this.timeSelected = timeSelected;
        this.error = false;
    }

    /**
     * Shifts by one to skip the placeholder at position 0: with items {"1 day", "2 days"},
     * position 2 gives "2 days" and position 0 gives null. A position past the item count plus
     * one, or a null array with a nonzero position, throws.
     */
    public String getSelectedSpinnerOneOption() {
        return this.spinnerSelectedPosition > 0 ? this.spinnerItems[this.spinnerSelectedPosition - 1] : null;
    }

    public boolean isRefillSection() {
        return this.itemSection == CreateReminderSection.REFILL_REMINDER;
    }

    public boolean isSupplyDuration() {
        return this.refillType != null && this.refillType == RefillType.SupplyDuration;
    }

    public boolean isSupplyAlert() {
        return this.refillType != null && this.refillType == RefillType.SupplyAlert;
    }

    public String getAnalyticsCategory() {
        return analyticsCategory;
    }

    public void setAnalyticsCategory(String analyticsCategory) {
        this.analyticsCategory = analyticsCategory;
    }

    public String getAnalyticsAction() {
        return analyticsAction;
    }

    public void setAnalyticsAction(String analyticsAction) {
        this.analyticsAction = analyticsAction;
    }

    public String getAnalyticScreen() {
        return analyticScreen;
    }

    public void setAnalyticScreen(String analyticScreen) {
        this.analyticScreen = analyticScreen;
    }

    /**
     * An ALL request or an ALL row always matches; otherwise the sections must be equal, so a
     * TAKE_REMINDER row is false for REFILL_REMINDER and true for TAKE_REMINDER.
     */
    public Boolean isSection(CreateReminderSection section) {
        return section == CreateReminderSection.ALL || itemSection == CreateReminderSection.ALL || itemSection == section;
    }

    /**
     * Compares layout, both selections, frequency flag, prescription, title, both item arrays by
     * content, and picker type; error, time, refill type, switch state, action and analytics
     * fields are left out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreateReminderItem)) return false;
        CreateReminderItem item = (CreateReminderItem) o;
        return  getLayoutId() == item.getLayoutId() &&
                getSpinnerSelectedPosition() == item.getSpinnerSelectedPosition() &&
                getSecondSpinnerSelectedPosition() == item.getSecondSpinnerSelectedPosition() &&
                isFrequencyControl() == item.isFrequencyControl() &&
                Objects.equals(getPrescription(), item.getPrescription()) &&
                Objects.equals(getTitle(), item.getTitle()) &&
                Arrays.equals(getSpinnerItems(), item.getSpinnerItems()) &&
                Arrays.equals(getSecondSpinnerItems(), item.getSecondSpinnerItems()) &&
                pickerType == item.pickerType;
    }

    /**
     * Covers the same fields equals compares, so equal rows get equal hashes.
     */
    @Override
    public int hashCode() {
        // Arrays are hashed by content to stay consistent with equals
        return Objects.hash(getLayoutId(),
                getPrescription(),
                getTitle(),
                Arrays.hashCode(getSpinnerItems()),
                Arrays.hashCode(getSecondSpinnerItems()),
                getSpinnerSelectedPosition(),
                getSecondSpinnerSelectedPosition(),
                pickerType,
                isFrequencyControl());
    }
}
