/*
 * Opens the SQLCipher database "UserData" at schema version 4: a new file gets the user table from
 * UserTable's create statement, and a file at version 3 gains a birthday column.
 */
package com.dorleza.azhelps.model.old;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Helper class to access the SQLCipher database storage for the old app data.
 */
public class OldVersionSqlOpenHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "UserData";

    private static final String TABLE_USER_NAME = "UserDataTable";
    private static final String TABLE_COLUMN_BIRTHDAY = "birthday";

    private static final int DATABASE_VERSION = 4;

    public OldVersionSqlOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        UserTable userTable = new UserTable();
        db.execSQL(userTable.getCreateStatement());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the 3-to-4 step is handled; an upgrade from any other version leaves the table
        // unchanged.
        if (oldVersion == 3 && newVersion == DATABASE_VERSION) {
            db.execSQL("ALTER TABLE " + TABLE_USER_NAME + " ADD COLUMN " + TABLE_COLUMN_BIRTHDAY + " TEXT");
        }
    }

}
