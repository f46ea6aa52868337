/*
 * Declares one getter and setter per stored field; linked objects such as azMedication and
 * refillReminder are typed by their model classes, and dates use java.util.Date.
 */
package io.realm;

import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.RefillReminder;
import com.dorleza.azhelps.model.ReminderInstant;
import com.dorleza.azhelps.model.TakeReminder;
import com.dorleza.azhelps.model.UserMedication;
import java.util.Date;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.Prescription: one realmGet$/realmSet$ pair per stored field.
 */
public interface PrescriptionRealmProxyInterface {
    public Medication realmGet$azMedication();
    public void realmSet$azMedication(Medication azMedication);
    public boolean realmGet$eligibleForAutoRefill();
    public void realmSet$eligibleForAutoRefill(boolean eligibleForAutoRefill);
    public boolean realmGet$hasReceivedDefaultAutoRefill();
    public void realmSet$hasReceivedDefaultAutoRefill(boolean hasReceivedDefaultAutoRefill);
    public boolean realmGet$hasReminder();
    public void realmSet$hasReminder(boolean hasReminder);
    public String realmGet$id();
    public void realmSet$id(String id);
    public String realmGet$indication();
    public void realmSet$indication(String indication);
    public int realmGet$lastRefillStatus();
    public void realmSet$lastRefillStatus(int lastRefillStatus);
    public Date realmGet$lastRefillSubmittedDate();
    public void realmSet$lastRefillSubmittedDate(Date lastRefillSubmittedDate);
    public Date realmGet$lastRefillWarningDismissedDate();
    public void realmSet$lastRefillWarningDismissedDate(Date lastRefillWarningDismissedDate);
    public RefillReminder realmGet$refillReminder();
    public void realmSet$refillReminder(RefillReminder refillReminder);
    public ReminderInstant realmGet$reminderInstantFromDeletedTakeReminder();
    public void realmSet$reminderInstantFromDeletedTakeReminder(ReminderInstant reminderInstantFromDeletedTakeReminder);
    public Date realmGet$reminderLastSyncDate();
    public void realmSet$reminderLastSyncDate(Date reminderLastSyncDate);
    public Date realmGet$reminderStartDate();
    public void realmSet$reminderStartDate(Date reminderStartDate);
    public boolean realmGet$remindersEnabled();
    public void realmSet$remindersEnabled(boolean remindersEnabled);
    public TakeReminder realmGet$takeReminder();
    public void realmSet$takeReminder(TakeReminder takeReminder);
    public UserMedication realmGet$userMedication();
    public void realmSet$userMedication(UserMedication userMedication);
}
