/*
 * Holds one integer per weekday and a start date for a tracked week, with plain accessors and no
 * checks on the values. A static helper turns a count and a total into a whole-number percentage.
 */
package com.dorleza.azhelps.model;

import java.util.Date;

public class WeeklyTrackingHistory {

    /**
     * Returned by calculatePercentage when the total is zero, so callers can tell "no data" apart
     * from a real 0%.
     */
    public static final int NO_VALUE = -1;

    private int monValue;
    private int tueValue;
    private int wedValue;
    private int thuValue;
    private int friValue;
    private int satValue;
    private int sunValue;

    private Date startDate;

    /**
     * Works in float and rounds to the nearest int, e.g. value 2, total 3 gives 66.67 and then 67.
     * A zero total short-circuits to NO_VALUE before any division happens.
     */
    public static int calculatePercentage(int value, int total) {
        return total == 0 ? NO_VALUE : Math.round(100f * value / total);
    }

    public int getMonValue() {
        return monValue;
    }

    public void setMonValue(int monValue) {
        this.monValue = monValue;
    }

    public int getTueValue() {
        return tueValue;
    }

    public void setTueValue(int tueValue) {
        this.tueValue = tueValue;
    }

    public int getWedValue() {
        return wedValue;
    }

    public void setWedValue(int wedValue) {
        this.wedValue = wedValue;
    }

    public int getThuValue() {
        return thuValue;
    }

    public void setThuValue(int thuValue) {
        this.thuValue = thuValue;
    }

    public int getFriValue() {
        return friValue;
    }

    public void setFriValue(int friValue) {
        this.friValue = friValue;
    }

    public int getSatValue() {
        return satValue;
    }

    public void setSatValue(int satValue) {
        this.satValue = satValue;
    }

    public int getSunValue() {
        return sunValue;
    }

    public void setSunValue(int sunValue) {
        this.sunValue = sunValue;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
