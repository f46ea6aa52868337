/*
 * Upgrades the main Realm schema one step at a time until it reaches version 3. Each block tests
 * oldVersion, applies that version's changes, then increments oldVersion so the next block runs in
 * the same call. A database at version 0 therefore passes through all three blocks in order, while
 * one at version 2 runs only the last. Classes such as RealmString, Prescription and GeneralInfo
 * are fetched with schema.get, so they must already exist in the schema.
 */
package com.dorleza.azhelps.model.old;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * Migration to update to version 3 of the main database.
 */
public class DatabaseMigrationVersion2 implements RealmMigration {

    /**
     * Schema version the final block leaves the database at.
     */
    public static final long MAIN_DATABASE_VERSION = 3;

    private static DatabaseMigrationVersion2 instance;
    private DatabaseMigrationVersion2() { }
    /**
     * Lazily creates the single instance on first call and returns that same object afterwards;
     * the private constructor leaves this as the only way to obtain one.
     */
    public static DatabaseMigrationVersion2 getInstance () {
        if (instance == null) {
            instance = new DatabaseMigrationVersion2();
        }
        return instance;
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Version 0 to 1 adds nullable fields to User and Medication; existing rows read null for
        // the new strings and an empty brandDashboardFooter list.
        if (oldVersion == 0) {
            schema.get("User")
                    .addField("googleAnalyticsId", String.class);

            schema.get("Medication")
                .addField("foregroundColor", String.class)
                .addRealmListField("brandDashboardFooter", schema.get("RealmString"))
                .addField("atlasNumber", String.class)
                .addField("lastUpdated", String.class)
                .addField("copyrightYear", String.class);

            // Incrementing lets the following block run now; for example 0 becomes 1, then 2, then
            // 3 within one migrate call.
            oldVersion++;
        }

        if (oldVersion == 1) {
            // LifestyleContent is dropped and rebuilt rather than altered, so any stored articles
            // are discarded; LifestyleSource is created first because the new class links to it.
            schema.remove("LifestyleContent");

            schema.create("LifestyleSource")
                    .addField("name", String.class);

            // articleId is the required primary key, and title is required and indexed.
            schema.create("LifestyleContent")
                    .addField("articleId", String.class, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String.class, FieldAttribute.REQUIRED, FieldAttribute.INDEXED)
                    .addField("summary", String.class)
                    .addField("publishedDate", Date.class)
                    .addField("thumbnailImageUrl", String.class)
                    .addField("contentUrl", String.class)
                    .addField("isShareable", boolean.class)
                    .addField("shareableUrl", String.class)
                    .addField("subtitle", String.class)
                    .addRealmObjectField("source", schema.get("LifestyleSource"))
                    .addRealmListField("categories", schema.get("RealmString"))
                    .addRealmListField("conditions", schema.get("RealmString"))
                    .addRealmListField("medications", schema.get("RealmString"))
                    .addRealmListField("types", schema.get("RealmString"))
                    .addRealmListField("conditionExclusions", schema.get("RealmString"));
            oldVersion++;
        }

        if (oldVersion == 2) {
            // The required flag is added and then set to true on every Prescription that exists
            // during the upgrade, instead of the default false.
            schema.get("Prescription")
                    .addField("hasReceivedDefaultAutoRefill", boolean.class, FieldAttribute.REQUIRED)
                    .transform(object -> object.set("hasReceivedDefaultAutoRefill", true))
                    .addField("lastRefillStatus", int.class)
                    .addField("lastRefillWarningDismissedDate", Date.class);

            schema.get("RefillReminder")
                    .addField("autoRefillRemainingRefills", int.class)
                    .addField("pharmacyName", String.class)
                    .addField("pharmacyPhone", String.class);

            // HomeCardInfo is created before GeneralInfo is changed, because the homeCards list
            // must point at an existing class.
            schema.create("HomeCardInfo")
                    .addField("cardId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String.class)
                    .addField("body", String.class)
                    .addField("button", String.class);

            // Removing the greeting fields discards their stored values; the list and the new
            // message strings replace them.
            schema.get("GeneralInfo")
                    .addRealmListField("homeCards", schema.get("HomeCardInfo"))
                    .removeField("greetingForWelcome")
                    .removeField("greetingForGoodMorning")
                    .removeField("greetingForGoodAfternoon")
                    .removeField("greetingForGoodEvening")
                    .removeField("greetingForNoSavingsSetUp")
                    .removeField("greetingForNoRemindersSetUp")
                    .removeField("greetingForSavingsUpdate")
                    .removeField("greetingForAllMedicationsLogged")
                    .removeField("greetingForUpcomingReminders")
                    .removeField("greetingForMissedRemindersForDays")
                    .removeField("greetingForMissedRemindersEarlyToday")
                    .removeField("greetingForAllMedicationsLoggedForDays")
                    .removeField("greetingForAddCustomMedications")
                    .removeField("greetingForNewArticlesAdded")
                    .addField("copyrightMessage", String.class)
                    .addField("mailOrderSavingsBenefitMessage", String.class)
                    .addField("retailSavingsBenefitMessageOne", String.class)
                    .addField("retailSavingsBenefitMessageTwo", String.class);

            oldVersion++;
        }
    }

}
