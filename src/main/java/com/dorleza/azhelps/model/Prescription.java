/*
 * Holds one stored prescription record for Realm: a catalogue medication or a user-entered one,
 * its take and refill reminders, an indication string, and refill and reminder bookkeeping. Three
 * static factories each assign a fresh random id and fill different subsets of fields. One works
 * from a catalogue medication plus an optional indication, one from a legacy OldPrescription
 * record by converting its medication and reminders, and one from a bare medication name. Every
 * public getter and setter goes through the matching realmGet$/realmSet$ method instead of
 * touching the field, so an override of those methods sees all access. The refill status is kept
 * as an int and turned back into an enum on read.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.realm.RealmString;
import com.dorleza.azhelps.model.old.realm.OldPrescription;
import com.dorleza.azhelps.model.old.realm.Reminder;

import io.realm.PrescriptionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class Prescription extends RealmObject implements PrescriptionRealmProxyInterface {
    /**
     * Primary key; each factory fills it with UUID.randomUUID().toString(), a random 36-character
     * string.
     */
    @PrimaryKey
    private String id;
    /**
     * Catalogue medication; createFromUserMedication leaves it null, and createFromOldMedication
     * checks whether it is null to decide whether to set an indication.
     */
    private Medication azMedication;
    /**
     * User-entered medication; set by createFromOldMedication and createFromUserMedication, left
     * null by createFromMedication.
     */
    private UserMedication userMedication;
    private TakeReminder takeReminder;
    private RefillReminder refillReminder;
    private String indication;
    private Date lastRefillWarningDismissedDate;
    private Date lastRefillSubmittedDate;
    /**
     * Raw int form of RefillStatus.Status; the default 0 reads back through getLastRefillStatus as
     * FAILED.
     */
    private int lastRefillStatus;
    private Date reminderStartDate;
    /**
     * True only when the legacy record had at least one old reminder; the other factories leave it
     * false.
     */
    private boolean hasReminder = false;
    /**
     * Set from the legacy enabled flags by createFromOldMedication; stays false for the other
     * factories unless set later.
     */
    private boolean remindersEnabled = false;
    private Date reminderLastSyncDate;
    private boolean eligibleForAutoRefill = false;
    private ReminderInstant reminderInstantFromDeletedTakeReminder;
    /**
     * Has no initializer, so it starts as the Java default false.
     */
    private boolean hasReceivedDefaultAutoRefill;

    /**
     * Builds a prescription for a catalogue medication; only id, azMedication and indication are
     * set, and every reminder field stays null or false.
     */
    public static Prescription createFromMedication(Medication azMedication, RealmString azIndication) {
        Prescription prescription = new Prescription();
        prescription.setId(UUID.randomUUID().toString());
        prescription.setAzMedication(azMedication);

        // When azIndication is null, the indication comes from azMedication.getIndications() via
        // get(0), so azMedication must be non-null on this path.
        if (azIndication == null) {
            // On this path the indications list must also hold at least one element, and that
            // first element is cast to RealmString before getValue() is read.
            prescription.setIndication(((RealmString) azMedication.getIndications().get(0)).getValue());
        } else
            prescription.setIndication(azIndication.getValue());

        return prescription;
    }

    /**
     * Converts a legacy record; oldPrescription must be non-null, since getOldMedication() is
     * called on it directly, and the take and refill reminders come from their own converters
     * working on the same record.
     */
    public static Prescription createFromOldMedication(OldPrescription oldPrescription) {
        Prescription prescription = new Prescription();
        prescription.setId(UUID.randomUUID().toString());

        // The catalogue and the user medication are both derived from the same old medication, and
        // each converter's result is stored as returned, null included.
        Medication azMedication = Medication.fromOldAzMedication(oldPrescription.getOldMedication());
        prescription.setAzMedication(azMedication);

        UserMedication userMedication = UserMedication.fromOldMedication(oldPrescription.getOldMedication());
        prescription.setUserMedication(userMedication);

        // The fixed string is used only when the converted catalogue medication is non-null;
        // otherwise the indication is explicitly null.
        prescription.setIndication(prescription.getAzMedication() != null ? "High Cholesterol" : null);

        // Returns null when the old record has no refill reminder, so refillReminder can be null
        // after conversion.
        prescription.setRefillReminder(RefillReminder.fromOldRefillReminder(oldPrescription));
        prescription.setTakeReminder(TakeReminder.fromOldPrescription(oldPrescription));

        // A null old-reminder list and an empty one both give false.
        prescription.setHasReminder((oldPrescription.getOldReminders() != null && oldPrescription.getOldReminders().size() > 0));

        // Enabled when any old reminder, or the old refill reminder, has an enabled flag of 0
        boolean remindersEnabled = false;

        if (oldPrescription.getOldReminders() != null) {
            // Stops at the first matching reminder, since one match is enough to set the flag.
            for (Reminder reminder : oldPrescription.getOldReminders()) {
                if (reminder.getEnabled() == 0) {
                    remindersEnabled = true;
                    break;
                }
            }
        }

        // Checked even if the loop already set the flag; either source on its own turns reminders
        // on.
        if (oldPrescription.getOldRefillReminder() != null && oldPrescription.getOldRefillReminder().getEnabled() == 0) {
            remindersEnabled = true;
        }

        prescription.setRemindersEnabled(remindersEnabled);
        // Legacy records always start ineligible for auto refill.
        prescription.setEligibleForAutoRefill(false);
        // Both dates are the conversion time, taken from two separate new Date() calls, so they
        // can differ by a few milliseconds.
        prescription.setReminderStartDate(new Date());
        prescription.setReminderLastSyncDate(new Date());

        return prescription;
    }

    /**
     * Builds a prescription around a new UserMedication that holds only the given name;
     * azMedication and indication stay null and every flag stays false.
     */
    public static Prescription createFromUserMedication(String name) {
        UserMedication userMedication = new UserMedication();
        userMedication.setName(name);

        Prescription prescription = new Prescription();
        prescription.setId(UUID.randomUUID().toString());
        prescription.setUserMedication(userMedication);

        return prescription;
    }

    public Medication getAzMedication() {
        return realmGet$azMedication();
    }

    public void setAzMedication(Medication azMedication) {
        realmSet$azMedication(azMedication);
    }

    public UserMedication getUserMedication() {
        return realmGet$userMedication();
    }

    public void setUserMedication(UserMedication userMedication) {
        realmSet$userMedication(userMedication);
    }

    public RefillReminder getRefillReminder() {
        return realmGet$refillReminder();
    }

    public void setRefillReminder(RefillReminder refillReminder) {
        realmSet$refillReminder(refillReminder);
    }

    public TakeReminder getTakeReminder() {
        return realmGet$takeReminder();
    }

    public void setTakeReminder(TakeReminder takeReminder) {
        realmSet$takeReminder(takeReminder);
    }

    public String getIndication() {
        return realmGet$indication();
    }

    public void setIndication(String indication) {
        realmSet$indication(indication);
    }

    public Date getLastRefillWarningDismissedDate() {
        return realmGet$lastRefillWarningDismissedDate();
    }

    public void setLastRefillWarningDismissedDate(Date lastRefillWarningDismissedDate) {
        realmSet$lastRefillWarningDismissedDate(lastRefillWarningDismissedDate);
    }

    /**
     * lastRefillStatus must be non-null, because its value field is read; only that int is stored.
     */
    public void setLastRefillStatus(RefillStatus.Status lastRefillStatus) {
        realmSet$lastRefillStatus(lastRefillStatus.value);
    }

    public void setReminderStartDate(Date reminderStartDate) {
        realmSet$reminderStartDate(reminderStartDate);
    }

    public Date getLastRefillSubmittedDate() {
        return realmGet$lastRefillSubmittedDate();
    }

    public void setLastRefillSubmittedDate(Date lastRefillSubmittedDate) {
        realmSet$lastRefillSubmittedDate(lastRefillSubmittedDate);
    }

    /**
     * Maps the stored int back with fromInt, so 1 gives SUCCESS, 2 gives PENDING, and any other
     * value, including the default 0, gives FAILED.
     */
    public RefillStatus.Status getLastRefillStatus() {
        return RefillStatus.Status.fromInt(realmGet$lastRefillStatus());
    }

    public Date getReminderStartDate() {
        return realmGet$reminderStartDate();
    }

    public boolean isHasReminder() {
        return realmGet$hasReminder();
    }

    public void setHasReminder(boolean hasReminder) {
        realmSet$hasReminder(hasReminder);
    }

    public boolean isRemindersEnabled() {
        return realmGet$remindersEnabled();
    }

    public void setRemindersEnabled(boolean remindersEnabled) {
        realmSet$remindersEnabled(remindersEnabled);
    }

    public Date getReminderLastSyncDate() {
        return realmGet$reminderLastSyncDate();
    }

    public void setReminderLastSyncDate(Date reminderLastSyncDate) {
        realmSet$reminderLastSyncDate(reminderLastSyncDate);
    }

    public boolean isEligibleForAutoRefill() {
        return realmGet$eligibleForAutoRefill();
    }

    public void setEligibleForAutoRefill(boolean eligibleForAutoRefill) {
        realmSet$eligibleForAutoRefill(eligibleForAutoRefill);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public ReminderInstant getReminderInstantFromDeletedTakeReminder() {
        return realmGet$reminderInstantFromDeletedTakeReminder();
    }

    public void setReminderInstantFromDeletedTakeReminder(ReminderInstant reminderInstantFromDeletedTakeReminder) {
        realmSet$reminderInstantFromDeletedTakeReminder(reminderInstantFromDeletedTakeReminder);
    }

    public boolean getHasReceivedDefaultAutoRefill() {
        return realmGet$hasReceivedDefaultAutoRefill();
    }

    public void setHasReceivedDefaultAutoRefill(boolean hasReceivedDefaultAutoRefill) {
        realmSet$hasReceivedDefaultAutoRefill(hasReceivedDefaultAutoRefill);
    }

    /**
     * The realmGet$/realmSet$ pairs below are the only code that touches the fields directly; each
     * one just reads or assigns its field.
     */
    @Override
    public Medication realmGet$azMedication() {
        return azMedication;
    }

    @Override
    public UserMedication realmGet$userMedication() {
        return userMedication;
    }

    @Override
    public RefillReminder realmGet$refillReminder() {
        return refillReminder;
    }

    @Override
    public TakeReminder realmGet$takeReminder() {
        return takeReminder;
    }

    @Override
    public String realmGet$indication() {
        return indication;
    }

    @Override
    public Date realmGet$lastRefillWarningDismissedDate() {
        return lastRefillWarningDismissedDate;
    }

    @Override
    public Date realmGet$lastRefillSubmittedDate() {
        return lastRefillSubmittedDate;
    }

    @Override
    public int realmGet$lastRefillStatus() {
        return lastRefillStatus;
    }

    @Override
    public Date realmGet$reminderStartDate() {
        return reminderStartDate;
    }

    @Override
    public boolean realmGet$hasReminder() {
        return hasReminder;
    }

    @Override
    public boolean realmGet$remindersEnabled() {
        return remindersEnabled;
    }

    @Override
    public Date realmGet$reminderLastSyncDate() {
        return reminderLastSyncDate;
    }

    @Override
    public boolean realmGet$eligibleForAutoRefill() {
        return eligibleForAutoRefill;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public ReminderInstant realmGet$reminderInstantFromDeletedTakeReminder() {
        return reminderInstantFromDeletedTakeReminder;
    }

    @Override
    public boolean realmGet$hasReceivedDefaultAutoRefill() {
        return hasReceivedDefaultAutoRefill;
    }

    @Override
    public void realmSet$azMedication(Medication azMedication) {
        this.azMedication = azMedication;
    }

    @Override
    public void realmSet$userMedication(UserMedication userMedication) {
        this.userMedication = userMedication;
    }

    @Override
    public void realmSet$refillReminder(RefillReminder refillReminder) {
        this.refillReminder = refillReminder;
    }

    @Override
    public void realmSet$takeReminder(TakeReminder takeReminder) {
        this.takeReminder = takeReminder;
    }

    @Override
    public void realmSet$indication(String indication) {
        this.indication = indication;
    }

    @Override
    public void realmSet$lastRefillWarningDismissedDate(Date lastRefillWarningDismissedDate) {
        this.lastRefillWarningDismissedDate = lastRefillWarningDismissedDate;
    }

    @Override
    public void realmSet$lastRefillSubmittedDate(Date lastRefillSubmittedDate) {
        this.lastRefillSubmittedDate = lastRefillSubmittedDate;
    }

    @Override
    public void realmSet$lastRefillStatus(int lastRefillStatus) {
        this.lastRefillStatus = lastRefillStatus;
    }

    @Override
    public void realmSet$reminderStartDate(Date reminderStartDate) {
        this.reminderStartDate = reminderStartDate;
    }

    @Override
    public void realmSet$hasReminder(boolean hasReminder) {
        this.hasReminder = hasReminder;
    }

    @Override
    public void realmSet$remindersEnabled(boolean remindersEnabled) {
        this.remindersEnabled = remindersEnabled;
    }

    @Override
    public void realmSet$reminderLastSyncDate(Date reminderLastSyncDate) {
        this.reminderLastSyncDate = reminderLastSyncDate;
    }

    @Override
    public void realmSet$eligibleForAutoRefill(boolean eligibleForAutoRefill) {
        this.eligibleForAutoRefill = eligibleForAutoRefill;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$reminderInstantFromDeletedTakeReminder(ReminderInstant reminderInstantFromDeletedTakeReminder) {
        this.reminderInstantFromDeletedTakeReminder = reminderInstantFromDeletedTakeReminder;
    }

    @Override
    public void realmSet$hasReceivedDefaultAutoRefill(boolean hasReceivedDefaultAutoRefill) {
        this.hasReceivedDefaultAutoRefill = hasReceivedDefaultAutoRefill;
    }
}
