package com.priteria.dogrun.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.priteria.dogrun.constants.GameConstants;

/**
 * Stores one status per level: "0" locked, "1" open with no stars, "2" to "4" open with one to
 * three stars. A first run opens level 1 only.
 */
public class myDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "levels.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_LEVELS = "levels";

    public myDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_LEVELS + " (level INTEGER PRIMARY KEY, status TEXT NOT NULL)");
        for (int level = 1; level <= GameConstants.LEVELS; level++) {
            ContentValues values = new ContentValues();
            values.put("level", level);
            values.put("status", level == 1 ? "1" : "0");
            db.insert(TABLE_LEVELS, null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the stored status of the level, or "" when the level has no row.
     */
    public String getLevelStatus(int level) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT status FROM " + TABLE_LEVELS + " WHERE level = ?", new String[]{String.valueOf(level)});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    /**
     * Raises the level's status to the given one, never lowering it ("0" < "1" < ... < "4" in
     * text order), and returns the number of rows changed.
     */
    public int unLockLevel(int level, String status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        return getWritableDatabase().update(TABLE_LEVELS, values, "level = ? AND status < ?",
                new String[]{String.valueOf(level), status});
    }
}
