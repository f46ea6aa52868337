/*
 * Describes the old single-user SQLCipher table and reads its first row into a User.
 * getCreateStatement supplies the CREATE TABLE text used when the database is first created.
 * getUser queries every column, maps the profile and copay card columns onto a new User with a
 * nested SavingsCard, and fills fixed values for fields the table does not store. It closes both
 * the cursor and the database before returning, and returns null when the table has no rows.
 */
package com.dorleza.azhelps.model.old;

import android.database.Cursor;

import com.dorleza.azhelps.model.HealthCareCoverage;
import com.dorleza.azhelps.model.PharmacyPreference;
import com.dorleza.azhelps.model.SavingsCard;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.utils.DateUtils;

import java.util.Date;
import java.util.UUID;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Helper class to access the SQLCipher database storage for the user information.
 * Provides the SQL create statement for the table and the function that was used to retrieve
 * the user details.
 */
public class UserTable {

    /**
     * Must match the table name used by OldVersionSqlOpenHelper's ALTER statement.
     */
    private static final String TABLE_USER_NAME = "UserDataTable";

    private static final String TABLE_COLUMN_ID = "_id";
    private static final String TABLE_COLUMN_FIRST_NAME = "first_name";
    private static final String TABLE_COLUMN_LAST_NAME = "last_name";
    private static final String TABLE_COLUMN_EMAIL = "email";
    private static final String TABLE_COLUMN_ZIP_CODE = "zip_code";
    private static final String TABLE_COLUMN_GENDER = "gender";
    private static final String TABLE_COLUMN_BIRTHDAY = "birthday";
    private static final String TABLE_COLUMN_RECEIVE_COMMUNICATION = "receiveCommunications";
    private static final String TABLE_COLUMN_COPAY_CARD_NUMBER = "copayCardNumber";
    private static final String TABLE_COLUMN_COPAY_CARD_GROUP = "copayCardGroup";
    private static final String TABLE_COLUMN_COPAY_CARD_BIN = "copayCardBIN";
    private static final String TABLE_COLUMN_COPAY_CARD_PCN = "copayCardPCN";

    /**
     * _id autoincrements and receiveCommunications defaults to 0; birthday is already included, so
     * a new version-4 database needs no ALTER.
     */
    private static final String SQL_CREATE_NOTES = "CREATE TABLE " + TABLE_USER_NAME
            + " ("
            + TABLE_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_COLUMN_FIRST_NAME + " TEXT,"
            + TABLE_COLUMN_LAST_NAME + " TEXT,"
            + TABLE_COLUMN_EMAIL + " TEXT,"
            + TABLE_COLUMN_ZIP_CODE + " TEXT,"
            + TABLE_COLUMN_GENDER + " TEXT,"
            + TABLE_COLUMN_BIRTHDAY+ " TEXT,"
            + TABLE_COLUMN_RECEIVE_COMMUNICATION + " INTEGER DEFAULT 0,"

            + TABLE_COLUMN_COPAY_CARD_NUMBER +" TEXT,"
            + TABLE_COLUMN_COPAY_CARD_GROUP +" TEXT,"
            + TABLE_COLUMN_COPAY_CARD_BIN +" TEXT,"
            + TABLE_COLUMN_COPAY_CARD_PCN +" TEXT"
            + " )";

    public String getCreateStatement() {
        return SQL_CREATE_NOTES;
    }

    /**
     * The caller passes an open database; it is closed at the end of this method, so the caller
     * cannot use it afterwards.
     */
    public User getUser(SQLiteDatabase db) {
        String order = null; // sort order
        String selection = null; // selection clause
        String[] selectionArgs = null; // selection args
        String groupBy = null; // Group clause
        String having = null; // Row groups clause
        String[] columns = null; // return all columns

        User user = null;

        // All-null arguments return every row and column; only the first row is read, and any
        // further rows are ignored.
        Cursor cursor = db.query(TABLE_USER_NAME, columns, selection,
                selectionArgs, groupBy, having, order);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                user = new User();
                // The table has no user ID column, so each call generates a fresh random UUID; two
                // calls give different IDs.
                user.setUserId(UUID.randomUUID().toString());

                String firstName = cursor.getString(
                        cursor.getColumnIndex(TABLE_COLUMN_FIRST_NAME));

                String lastName = cursor.getString(
                        cursor.getColumnIndex(TABLE_COLUMN_LAST_NAME));

                String email = cursor.getString(
                        cursor.getColumnIndex(TABLE_COLUMN_EMAIL));

                String zipCode = cursor.getString(
                        cursor.getColumnIndex(TABLE_COLUMN_ZIP_CODE));

                String gender = cursor.getString(
                        cursor.getColumnIndex(TABLE_COLUMN_GENDER));

                String birthday = cursor.getString(
                        cursor.getColumnIndex(TABLE_COLUMN_BIRTHDAY));

                int communicationSelected = cursor.getInt(
                        cursor.getColumnIndex(TABLE_COLUMN_RECEIVE_COMMUNICATION));


                user.setFirstName(firstName);
                user.setLastName(lastName);
                user.setEmail(email);
                user.setZipCode(zipCode);
                user.setGender(gender);
                try {
                    // Reformats the birthday from slash form to ISO form; if parsing or formatting
                    // throws, the raw stored string is kept as it is.
                    Date date = DateUtils.slashDateFormat.parse(birthday);
                    user.setDateOfBirth(DateUtils.isoDateFormat.format(date));
                } catch (Exception e) {
                    user.setDateOfBirth(birthday);
                }
                // A stored value of 0 maps to true and any other value maps to false.
                user.setDefaultCommunicationOptionsSelected(communicationSelected == 0);
                // These values are not stored in the table: registration is marked complete,
                // coverage is commercial, and the pharmacy is retail.
                user.setDidCompleteRegistration(true);
                user.setHealthCoverage(HealthCareCoverage.COMMERCIAL.getStringRepresentation());
                user.setPharmacyPreference(PharmacyPreference.RETAIL_PHARMACY.getStringRepresentation());

                // The card is created even when all four card columns are null, so a user returned
                // from here always has a SavingsCard.
                SavingsCard savingsCard = new SavingsCard();
                String cardNumber  = cursor.getString(
                        cursor.getColumnIndex(TABLE_COLUMN_COPAY_CARD_NUMBER));

                String cardGroup  = cursor.getString(
                        cursor.getColumnIndex(TABLE_COLUMN_COPAY_CARD_GROUP));

                String cardBin  = cursor.getString(
                        cursor.getColumnIndex(TABLE_COLUMN_COPAY_CARD_BIN));

                String cardPcn  = cursor.getString(
                        cursor.getColumnIndex(TABLE_COLUMN_COPAY_CARD_PCN));

                savingsCard.setMemberId(cardNumber);
                savingsCard.setGroupNumber(cardGroup);
                savingsCard.setBin(cardBin);
                savingsCard.setPcn(cardPcn);

                user.setSavingsCard(savingsCard);
            }
        }
        // The cursor is closed after reading, and the database is closed whether or not a row was
        // found.
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return user;
    }

}
