/*
 * Holds one stored take-medication time as a Realm object: day of week, hour, minute and a period
 * string. The public getters and setters go through the realmGet$/realmSet$ pair, which reads and
 * writes the plain fields on an unmanaged instance. The fields are boxed, so each may be null.
 */
package com.dorleza.azhelps.model;

import io.realm.RealmObject;
import io.realm.ReminderInstantRealmProxyInterface;

public class ReminderInstant extends RealmObject implements ReminderInstantRealmProxyInterface {

    /**
     * Reminder code compares dayOfWeek with Calendar.DAY_OF_WEEK, so 1 is Sunday and 7 is
     * Saturday. Hour goes into the 12-hour Calendar.HOUR field, and only "AM" in period means
     * morning.
     */
    private Integer dayOfWeek;
    private Integer hour;
    private Integer minute;
    private String period;

    public Integer getDayOfWeek() {
        return realmGet$dayOfWeek();
    }

    public Integer getHour() {
        return realmGet$hour();
    }

    public Integer getMinute() {
        return realmGet$minute();
    }

    public String getPeriod() {
        return realmGet$period();
    }

    public void setDayOfWeek(Integer dayOfWeek) {
        realmSet$dayOfWeek(dayOfWeek);
    }

    public void setHour(Integer hour) {
        realmSet$hour(hour);
    }

    public void setMinute(Integer minute) {
        realmSet$minute(minute);
    }

    public void setPeriod(String period) {
        realmSet$period(period);
    }

    @Override
    public Integer realmGet$dayOfWeek() {
        return dayOfWeek;
    }

    @Override
    public Integer realmGet$hour() {
        return hour;
    }

    @Override
    public Integer realmGet$minute() {
        return minute;
    }

    @Override
    public String realmGet$period() {
        return period;
    }

    @Override
    public void realmSet$dayOfWeek(Integer value) {
        this.dayOfWeek = value;
    }

    @Override
    public void realmSet$hour(Integer value) {
        this.hour = value;
    }

    @Override
    public void realmSet$minute(Integer value) {
        this.minute = value;
    }

    @Override
    public void realmSet$period(String value) {
        this.period = value;
    }
}
