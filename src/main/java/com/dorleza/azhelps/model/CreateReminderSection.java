/*
 * Sections a reminder-creation row belongs to; ALL matches every section in
 * CreateReminderItem.isSection.
 */
package com.dorleza.azhelps.model;

public enum CreateReminderSection {
    ALL,
    TAKE_REMINDER,
    REFILL_REMINDER;
}
