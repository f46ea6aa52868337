/*
 * Orders reminders within a week starting Monday, then AM before PM, then hour, then minute.
 */
package com.dorleza.azhelps.utils;

import com.dorleza.azhelps.model.ReminderInstant;

import java.util.Calendar;
import java.util.Comparator;

public class ReminderInstantComparator implements Comparator {
    public int compareReminders(ReminderInstant lhs, ReminderInstant rhs) {
        // Calendar.SUNDAY is 1 and MONDAY to SATURDAY are 2 to 7, so mapping Sunday to 8 moves it
        // to the end: Sunday 9 AM sorts after Monday 10 PM.
        Integer dayOfWeekLhs = lhs.getDayOfWeek() == Calendar.SUNDAY ? 8 : lhs.getDayOfWeek();
        Integer dayOfWeekRhs = rhs.getDayOfWeek() == Calendar.SUNDAY ? 8 : rhs.getDayOfWeek();
        int dayComparison = dayOfWeekLhs.compareTo(dayOfWeekRhs);
        if (dayComparison == 0){
            Integer amPmLhs = lhs.getPeriod().equals("AM") ? 0 : 1;
            Integer amPmRhs = rhs.getPeriod().equals("AM") ? 0 : 1;
            int amPmComparison = amPmLhs.compareTo(amPmRhs);
            if (amPmComparison == 0){
                // Hours compare as stored numbers within the same half-day.
                int hourComparison = lhs.getHour().compareTo(rhs.getHour());
                if (hourComparison == 0){
                    return lhs.getMinute().compareTo(rhs.getMinute());
                }
                else{
                    return hourComparison;
                }
            }
            else{
                return amPmComparison;
            }
        }
        else{
            return dayComparison;
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Raw Comparator; both arguments must be ReminderInstant or the cast throws
        // ClassCastException.
        return compareReminders((ReminderInstant)lhs, (ReminderInstant)rhs);
    }
}
