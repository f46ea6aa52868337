/*
 * Keeps Urban Airship push tags in step with user actions. Each public on-method builds a tag
 * name, usually by formatting a medication's epsilon code into a fixed pattern, and passes it to
 * addTag or removeTag. Those two helpers read the current tag set from the shared push manager,
 * change it, and write it back only when the set reports a change. Beyond the tag patterns, no
 * state is held here.
 */
package com.dorleza.azhelps.model;

import com.urbanairship.UAirship;

import java.util.Set;

public class TagService {
    private static final String COMPLETED_ONBOARDING = "completed_onboarding";
    private static final String MAIL_ORDER_USER = "mail_order_user";
    /**
     * Patterns ending in %s take a medication's epsilon code, so each medication gets its own tag:
     * the code is appended after medication_added_.
     */
    private static final String MEDICATION_ADDED_XXX = "medication_added_%s";
    private static final String REFILL_ADDED_XXX = "refill_added_%s";
    private static final String REIMBURSEMENT_SUBMITTED = "reimbursement_submitted";
    private static final String REMINDER_ADDED_XXX = "reminder_added_%s";
    private static final String SAVINGS_REGISTERED = "savings_registered";
    private static final String TAKE_MEDICATION_XXX = "take_medication_%s";

    /**
     * This is a read-modify-write of the whole tag set. setTags runs only when add returns true,
     * so adding a tag that is already present sends nothing.
     */
    private static void addTag(String tag) {
        Set<String> tags = UAirship.shared().getPushManager().getTags();
        if (tags.add(tag)) {
            UAirship.shared().getPushManager().setTags(tags);
        }
    }

    public static void onCompletedOnboarding() {
        addTag(COMPLETED_ONBOARDING);
    }

    public static void onMedicationAdded(Prescription prescription) {
        Medication azMedication = prescription.getAzMedication();
        // When getAzMedication returns null, no tag is touched; every prescription handler has the
        // same guard.
        if (azMedication != null) {
            addTag(String.format(MEDICATION_ADDED_XXX, azMedication.getEpsilonCode()));
        }
    }

    public static void onMedicationReminderAdded(Prescription prescription) {
        Medication azMedication = prescription.getAzMedication();
        if (azMedication != null) {
            addTag(String.format(REMINDER_ADDED_XXX, azMedication.getEpsilonCode()));
        }
    }

    public static void onMedicationReminderRemoved(Prescription prescription) {
        Medication azMedication = prescription.getAzMedication();
        if (azMedication != null) {
            removeTag(String.format(REMINDER_ADDED_XXX, azMedication.getEpsilonCode()));
        }
    }

    /**
     * Removing a medication clears all three per-medication tags for its code: added, reminder and
     * refill. removeTag skips any that are absent.
     */
    public static void onMedicationRemoved(Prescription prescription) {
        Medication azMedication = prescription.getAzMedication();
        if (azMedication != null) {
            removeTag(String.format(MEDICATION_ADDED_XXX, azMedication.getEpsilonCode()));
            removeTag(String.format(REMINDER_ADDED_XXX, azMedication.getEpsilonCode()));
            removeTag(String.format(REFILL_ADDED_XXX, azMedication.getEpsilonCode()));
        }
    }

    public static void onMedicationTaken(String epsilonCode) {
        if (epsilonCode != null) {
            addTag(String.format(TAKE_MEDICATION_XXX, epsilonCode));
        }
    }

    public static void onRefillReminderAdded(Prescription prescription) {
        Medication azMedication = prescription.getAzMedication();
        if (azMedication != null) {
            addTag(String.format(REFILL_ADDED_XXX, azMedication.getEpsilonCode()));
        }
    }

    public static void onRefillReminderRemoved(Prescription prescription) {
        Medication azMedication = prescription.getAzMedication();
        if (azMedication != null) {
            removeTag(String.format(REFILL_ADDED_XXX, azMedication.getEpsilonCode()));
        }
    }

    public static void onReimbursementSubmitted() {
        addTag(REIMBURSEMENT_SUBMITTED);
    }

    public static void onSavingsRegistered() {
        addTag(SAVINGS_REGISTERED);
    }

    /**
     * The mail-order tag mirrors the current preference: it is set when isMailOrder is true and
     * cleared otherwise.
     */
    public static void onUserChangedPharmacyPreference(PharmacyPreference pharmacyPreference) {
        if (pharmacyPreference.isMailOrder()) {
            addTag(MAIL_ORDER_USER);
        } else {
            removeTag(MAIL_ORDER_USER);
        }
    }

    /**
     * Mirrors addTag: setTags runs only when remove actually dropped the tag.
     */
    private static void removeTag(String tag) {
        Set<String> tags = UAirship.shared().getPushManager().getTags();
        if (tags.remove(tag)) {
            UAirship.shared().getPushManager().setTags(tags);
        }
    }
}
