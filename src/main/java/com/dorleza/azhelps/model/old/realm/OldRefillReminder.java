/*
 * Realm-persisted refill reminder for one medication. It carries the medication's id and name as
 * copied strings, an on/off flag as an int, a period, a start date and a reminder date, plus four
 * alarm-id/date pairs labelled two-day, five-day, ten-day and post. Public getters and setters
 * delegate to the realmGet$/realmSet$ accessors so a Realm proxy can back them when the object is
 * managed; unmanaged, they read and write the fields directly. Nothing validates or derives
 * values: each setter stores exactly what it is given.
 */
package com.dorleza.azhelps.model.old.realm;

import io.realm.RealmObject;
import io.realm.OldRefillReminderRealmProxyInterface;

/**
 * No constructor is declared, so Java's implicit public no-argument one is what Realm and callers
 * use; every int field starts at 0 and every String field at null until set.
 */
public class OldRefillReminder extends RealmObject implements OldRefillReminderRealmProxyInterface {

    /**
     * Flag kept as an int rather than a boolean; the class never checks which values mean on, so
     * callers must agree on the encoding.
     */
    private int enabled;
    /**
     * Each alarm id pairs with the date string of the same prefix (twoDay, fiveDay, tenDay, post);
     * the int and the string are set independently, so updating one leaves the other unchanged.
     */
    private int fiveDayAlarmId;
    /**
     * Dates are plain strings with no format enforced here, so comparing or sorting them depends
     * on the format the writer used.
     */
    private String fiveDayReminderDate;
    /**
     * Medication identity is duplicated as strings rather than held as a link to an OldMedication,
     * so renaming the medication is not reflected here unless this record is updated as well.
     */
    private String medicationId;
    private String medicationName;
    private int postAlarmId;
    private String postReminderDate;
    private String reminderDate;
    /**
     * Period held as an int with no unit or range enforced; 0 is what a record reports if it was
     * never set.
     */
    private int reminderPeriod;
    private String reminderStartDate;
    private int tenDayAlarmId;
    private String tenDayReminderDate;
    private int twoDayAlarmId;
    private String twoDayReminderDate;

    /**
     * Public getters read through the realmGet$ methods below rather than the fields, which keeps
     * managed and unmanaged instances behaving the same for callers.
     */
    public int getEnabled() {
        return realmGet$enabled();
    }

    public int getFiveDayAlarmId() {
        return realmGet$fiveDayAlarmId();
    }

    public String getFiveDayReminderDate() {
        return realmGet$fiveDayReminderDate();
    }

    public String getMedicationId() {
        return realmGet$medicationId();
    }

    public String getMedicationName() {
        return realmGet$medicationName();
    }

    public int getPostAlarmId() {
        return realmGet$postAlarmId();
    }

    public String getPostReminderDate() {
        return realmGet$postReminderDate();
    }

    public String getReminderDate() {
        return realmGet$reminderDate();
    }

    public int getReminderPeriod() {
        return realmGet$reminderPeriod();
    }

    public String getReminderStartDate() {
        return realmGet$reminderStartDate();
    }

    public int getTenDayAlarmId() {
        return realmGet$tenDayAlarmId();
    }

    public String getTenDayReminderDate() {
        return realmGet$tenDayReminderDate();
    }

    public int getTwoDayAlarmId() {
        return realmGet$twoDayAlarmId();
    }

    public String getTwoDayReminderDate() {
        return realmGet$twoDayReminderDate();
    }

    /**
     * Accessor methods declared by the Realm proxy interface; in this class they touch only the
     * fields, and Realm's managed proxy is what redirects them to stored data.
     */
    @Override
    public int realmGet$enabled() {
        return enabled;
    }

    @Override
    public int realmGet$fiveDayAlarmId() {
        return fiveDayAlarmId;
    }

    @Override
    public String realmGet$fiveDayReminderDate() {
        return fiveDayReminderDate;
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
    public int realmGet$postAlarmId() {
        return postAlarmId;
    }

    @Override
    public String realmGet$postReminderDate() {
        return postReminderDate;
    }

    @Override
    public String realmGet$reminderDate() {
        return reminderDate;
    }

    @Override
    public int realmGet$reminderPeriod() {
        return reminderPeriod;
    }

    @Override
    public String realmGet$reminderStartDate() {
        return reminderStartDate;
    }

    @Override
    public int realmGet$tenDayAlarmId() {
        return tenDayAlarmId;
    }

    @Override
    public String realmGet$tenDayReminderDate() {
        return tenDayReminderDate;
    }

    @Override
    public int realmGet$twoDayAlarmId() {
        return twoDayAlarmId;
    }

    @Override
    public String realmGet$twoDayReminderDate() {
        return twoDayReminderDate;
    }

    /**
     * Raw setters for the proxy interface; they accept any value, including null strings and
     * negative ints, with no checks.
     */
    @Override
    public void realmSet$enabled( int enabled ) {
        this.enabled = enabled;
    }

    @Override
    public void realmSet$fiveDayAlarmId( int fiveDayAlarmId ) {
        this.fiveDayAlarmId = fiveDayAlarmId;
    }

    @Override
    public void realmSet$fiveDayReminderDate( String fiveDayReminderDate ) {
        this.fiveDayReminderDate = fiveDayReminderDate;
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
    public void realmSet$postAlarmId( int postAlarmId ) {
        this.postAlarmId = postAlarmId;
    }

    @Override
    public void realmSet$postReminderDate( String postReminderDate ) {
        this.postReminderDate = postReminderDate;
    }

    @Override
    public void realmSet$reminderDate( String reminderDate ) {
        this.reminderDate = reminderDate;
    }

    @Override
    public void realmSet$reminderPeriod( int reminderPeriod ) {
        this.reminderPeriod = reminderPeriod;
    }

    @Override
    public void realmSet$reminderStartDate( String reminderStartDate ) {
        this.reminderStartDate = reminderStartDate;
    }

    @Override
    public void realmSet$tenDayAlarmId( int tenDayAlarmId ) {
        this.tenDayAlarmId = tenDayAlarmId;
    }

    @Override
    public void realmSet$tenDayReminderDate( String tenDayReminderDate ) {
        this.tenDayReminderDate = tenDayReminderDate;
    }

    @Override
    public void realmSet$twoDayAlarmId( int twoDayAlarmId ) {
        this.twoDayAlarmId = twoDayAlarmId;
    }

    @Override
    public void realmSet$twoDayReminderDate( String twoDayReminderDate ) {
        this.twoDayReminderDate = twoDayReminderDate;
    }

    /**
     * Public setters call the realmSet$ methods instead of assigning fields so that, on a managed
     * object, writes reach Realm; Realm requires such writes to happen inside a write transaction.
     */
    public void setEnabled( int enabled ) {
        realmSet$enabled( enabled );
    }

    public void setFiveDayAlarmId( int fiveDayAlarmId ) {
        realmSet$fiveDayAlarmId( fiveDayAlarmId );
    }

    public void setFiveDayReminderDate( String fiveDayReminderDate ) {
        realmSet$fiveDayReminderDate( fiveDayReminderDate );
    }

    public void setMedicationId( String medicationId ) {
        realmSet$medicationId( medicationId );
    }

    public void setMedicationName( String medicationName ) {
        realmSet$medicationName( medicationName );
    }

    public void setPostAlarmId( int postAlarmId ) {
        realmSet$postAlarmId( postAlarmId );
    }

    public void setPostReminderDate( String postReminderDate ) {
        realmSet$postReminderDate( postReminderDate );
    }

    public void setReminderDate( String reminderDate ) {
        realmSet$reminderDate( reminderDate );
    }

    public void setReminderPeriod( int reminderPeriod ) {
        realmSet$reminderPeriod( reminderPeriod );
    }

    public void setReminderStartDate( String reminderStartDate ) {
        realmSet$reminderStartDate( reminderStartDate );
    }

    public void setTenDayAlarmId( int tenDayAlarmId ) {
        realmSet$tenDayAlarmId( tenDayAlarmId );
    }

    public void setTenDayReminderDate( String tenDayReminderDate ) {
        realmSet$tenDayReminderDate( tenDayReminderDate );
    }

    public void setTwoDayAlarmId( int twoDayAlarmId ) {
        realmSet$twoDayAlarmId( twoDayAlarmId );
    }

    public void setTwoDayReminderDate( String twoDayReminderDate ) {
        realmSet$twoDayReminderDate( twoDayReminderDate );
    }
}
