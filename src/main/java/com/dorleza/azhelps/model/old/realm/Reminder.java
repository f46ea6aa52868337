/*
 * Realm-persisted reminder tied to a medication by copied id and name strings. It holds the time
 * of day as separate hour and minute ints, a day of week, a creation time as a long, a next alarm
 * date as a string, two alarm ids, an enabled flag, a type, its own id, an archived-reminder id
 * and a dosage-completed status. As in the other model classes, public accessors delegate to
 * realmGet$/realmSet$ so a Realm proxy can back them, and every setter stores its argument
 * unchanged.
 */
package com.dorleza.azhelps.model.old.realm;

import io.realm.RealmObject;
import io.realm.ReminderRealmProxyInterface;

public class Reminder extends RealmObject implements ReminderRealmProxyInterface {
    /**
     * Status value used only as the starting value of dosageCompleted; it is the String "2", not
     * an int, so comparisons against it must use equals.
     */
    private static final String INCOMPLETE = "2";
    /**
     * alarmId and resetAlarmId are separate ints set independently; nothing here keeps them
     * distinct or in step.
     */
    private int alarmId;
    private String archivedReminderId;
    /**
     * Creation time is the only date stored as a long; nextAlarmDate is a string, so the two
     * cannot be compared without converting one of them.
     */
    private long createdDate;
    /**
     * dayOfWeek, hour and minute are plain ints with no range check, so the setters accept a value
     * such as 25 for hour; any limits come from the callers.
     */
    private int dayOfWeek;
    /**
     * Unlike the other fields, which start at 0 or null, this one is initialised, so a freshly
     * constructed Reminder reports INCOMPLETE from getDosageCompleted before anything is set.
     */
    private String dosageCompleted = INCOMPLETE;
    /**
     * Enabled flag kept as an int, matching the field of the same name in OldRefillReminder.
     */
    private int enabled;
    private int hour;
    /**
     * Medication id and name are copies, as in OldRefillReminder, not a link to an OldMedication.
     */
    private String medicationId;
    private String medicationName;
    private int minute;
    private String nextAlarmDate;
    private int resetAlarmId;
    /**
     * reminderId and archivedReminderId are independent strings; the class does not require either
     * to be set or unique.
     */
    private String reminderId;
    private String type;

    /**
     * Getters read through realmGet$ so that managed objects return the stored values rather than
     * the plain fields.
     */
    public int getAlarmId() {
        return realmGet$alarmId();
    }

    public String getArchivedReminderId() {
        return realmGet$archivedReminderId();
    }

    public long getCreatedDate() {
        return realmGet$createdDate();
    }

    public int getDayOfWeek() {
        return realmGet$dayOfWeek();
    }

    public String getDosageCompleted() {
        return realmGet$dosageCompleted();
    }

    public int getEnabled() {
        return realmGet$enabled();
    }

    public int getHour() {
        return realmGet$hour();
    }

    public String getMedicationId() {
        return realmGet$medicationId();
    }

    public String getMedicationName() {
        return realmGet$medicationName();
    }

    public int getMinute() {
        return realmGet$minute();
    }

    public String getNextAlarmDate() {
        return realmGet$nextAlarmDate();
    }

    public String getReminderId() {
        return realmGet$reminderId();
    }

    public int getResetAlarmId() {
        return realmGet$resetAlarmId();
    }

    public String getType() {
        return realmGet$type();
    }

    /**
     * Proxy-interface accessors; in this class they touch only the fields.
     */
    @Override
    public int realmGet$alarmId() {
        return alarmId;
    }

    @Override
    public String realmGet$archivedReminderId() {
        return archivedReminderId;
    }

    @Override
    public long realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public int realmGet$dayOfWeek() {
        return dayOfWeek;
    }

    @Override
    public String realmGet$dosageCompleted() {
        return dosageCompleted;
    }

    @Override
    public int realmGet$enabled() {
        return enabled;
    }

    @Override
    public int realmGet$hour() {
        return hour;
    }

    @Override
    public String realmGet$medicationId() {
        return medicationId;
    }

    @Override
    public String realmGet$medicationName() {
        return medicationName;
    }

    @Override
    public int realmGet$minute() {
        return minute;
    }

    @Override
    public String realmGet$nextAlarmDate() {
        return nextAlarmDate;
    }

    @Override
    public String realmGet$reminderId() {
        return reminderId;
    }

    @Override
    public int realmGet$resetAlarmId() {
        return resetAlarmId;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    /**
     * Proxy-interface setters that overwrite the field with whatever is passed, null included.
     */
    @Override
    public void realmSet$alarmId( int alarmId ) {
        this.alarmId = alarmId;
    }

    @Override
    public void realmSet$archivedReminderId( String archivedReminderId ) {
        this.archivedReminderId = archivedReminderId;
    }

    @Override
    public void realmSet$createdDate( long createdDate ) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$dayOfWeek( int dayOfWeek ) {
        this.dayOfWeek = dayOfWeek;
    }

    @Override
    public void realmSet$dosageCompleted( String dosageCompleted ) {
        this.dosageCompleted = dosageCompleted;
    }

    @Override
    public void realmSet$enabled( int enabled ) {
        this.enabled = enabled;
    }

    @Override
    public void realmSet$hour( int hour ) {
        this.hour = hour;
    }

    @Override
    public void realmSet$medicationId( String medicationId ) {
        this.medicationId = medicationId;
    }

    @Override
    public void realmSet$medicationName( String medicationName ) {
        this.medicationName = medicationName;
    }

    @Override
    public void realmSet$minute( int minute ) {
        this.minute = minute;
    }

    @Override
    public void realmSet$nextAlarmDate( String nextAlarmDate ) {
        this.nextAlarmDate = nextAlarmDate;
    }

    @Override
    public void realmSet$reminderId( String reminderId ) {
        this.reminderId = reminderId;
    }

    @Override
    public void realmSet$resetAlarmId( int resetAlarmId ) {
        this.resetAlarmId = resetAlarmId;
    }

    @Override
    public void realmSet$type( String type ) {
        this.type = type;
    }

    /**
     * Public setters route through realmSet$ so that writes on a managed Reminder reach Realm.
     */
    public void setAlarmId( int alarmId ) {
        realmSet$alarmId( alarmId );
    }

    public void setArchivedReminderId( String archivedReminderId ) {
        realmSet$archivedReminderId( archivedReminderId );
    }

    public void setCreatedDate( long createdDate ) {
        realmSet$createdDate( createdDate );
    }

    public void setDayOfWeek( int dayOfWeek ) {
        realmSet$dayOfWeek( dayOfWeek );
    }

    public void setDosageCompleted( String dosageCompleted ) {
        realmSet$dosageCompleted( dosageCompleted );
    }

    public void setEnabled( int enabled ) {
        realmSet$enabled( enabled );
    }

    public void setHour( int hour ) {
        realmSet$hour( hour );
    }

    public void setMedicationId( String medicationId ) {
        realmSet$medicationId( medicationId );
    }

    public void setMedicationName( String medicationName ) {
        realmSet$medicationName( medicationName );
    }

    public void setMinute( int minute ) {
        realmSet$minute( minute );
    }

    public void setNextAlarmDate( String nextAlarmDate ) {
        realmSet$nextAlarmDate( nextAlarmDate );
    }

    public void setReminderId( String reminderId ) {
        realmSet$reminderId( reminderId );
    }

    public void setResetAlarmId( int resetAlarmId ) {
        realmSet$resetAlarmId( resetAlarmId );
    }

    /**
     * type accepts any string; the class defines no allowed values for it.
     */
    public void setType( String type ) {
        realmSet$type( type );
    }
}
