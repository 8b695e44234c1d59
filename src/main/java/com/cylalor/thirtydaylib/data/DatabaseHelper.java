/*
 * SQLiteOpenHelper at schema version 1 whose database name, creation SQL and public name constants
 * all come from StringDecoder when the class loads. onCreate runs the single creation statement
 * the first time the database file is opened, and onUpgrade is empty, so raising the version
 * leaves existing tables as they are.
 */
package com.cylalor.thirtydaylib.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import im.StringDecoder;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Public constants computed once when the class loads, so every user of this class gets the
     * same strings.
     */
    public static final String textB = StringDecoder.decode("", "");
    public static final String textC = StringDecoder.decode("", "");
    public static final String textD = StringDecoder.decode("", "");
    public static final String textQ = StringDecoder.decode("", "");
    public static final String textT = StringDecoder.decode("", "");
    public static final String textV = StringDecoder.decode("", "");
    public static final String textY = StringDecoder.decode("", "");
    public static final String textZ = StringDecoder.decode("", "");
    public static final String textA = StringDecoder.decode("", "");
    public static final String textBb = StringDecoder.decode("", "");
    public static final String textCc = StringDecoder.decode("", "");
    public static final String textDd = StringDecoder.decode("", "");
    public static final String textEe = StringDecoder.decode("", "");
    public static final String textFf = StringDecoder.decode("", "");

    // Table creation statement
    private final String createSql = StringDecoder.decode(
            "",
            "");

    public DatabaseHelper(Context context) {
        // A null factory gives the default cursors; the version is fixed at 1.
        super(context, StringDecoder.decode("", ""), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, so later changes to createSql do
        // not affect installed databases.
        db.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
