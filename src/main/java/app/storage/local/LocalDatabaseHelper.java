/*
 * Opens the local rvms.db SQLite database at schema version 1 and creates its three tables.
 * unsent_data holds queued request bodies with their URL and timestamps. tbl_pending_performance
 * holds activity rows with LAT and LNG text columns. tbl_victim_information holds victim names and
 * contacts with a pending_log_id text column. SQLiteOpenHelper calls onCreate for a new file,
 * onUpgrade when the stored version is lower than DATABASE_VERSION, and onOpen on every open.
 */
package app.storage.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

/**
 * Helper class for the local sqlite database.
 */

public class LocalDatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = LocalDatabaseHelper.class.getSimpleName();

    private static final String DATABASE_NAME = "rvms.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs at their next
     * open.
     */
    private static final int DATABASE_VERSION = 1;



    public LocalDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null,DATABASE_VERSION);
        String dbFile = Environment.getExternalStorageDirectory() + "/com.acme.kpi/databases/";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(TAG, "onCreate()");

        db.execSQL("CREATE TABLE IF NOT EXISTS unsent_data (id INTEGER PRIMARY KEY,  url TEXT ,  json TEXT ,   date_modify TEXT ,  date_created TEXT    );");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_pending_performance (column_id INTEGER PRIMARY KEY,  activity_time TEXT ,  nature_of_emergancy TEXT ,  place_of_emergancy TEXT ,  no_of_victim TEXT ,  outcome_action TEXT ,  ecno TEXT ,  LAT TEXT ,  LNG TEXT ,  id TEXT   );");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_victim_information (column_id INTEGER PRIMARY KEY,  victim_name TEXT ,  victim_contact TEXT ,  pending_log_id TEXT    );");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA encoding ='windows-1256'");
        }
    }

    /**
     * Runs the same statements as onCreate, so only missing tables are added. Because of IF NOT
     * EXISTS, tables that already exist keep their columns and rows, and editing a CREATE
     * statement here does not alter them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, "onUpgrade()");
        // create tables if not created
        if (newVersion > oldVersion) {

            db.execSQL("CREATE TABLE IF NOT EXISTS unsent_data (id INTEGER PRIMARY KEY,  url TEXT ,  json TEXT ,   date_modify TEXT ,  date_created TEXT    );");
            db.execSQL("CREATE TABLE IF NOT EXISTS tbl_pending_performance (column_id INTEGER PRIMARY KEY,  activity_time TEXT ,  nature_of_emergancy TEXT ,  place_of_emergancy TEXT ,  no_of_victim TEXT ,  outcome_action TEXT ,  ecno TEXT ,  LAT TEXT ,  LNG TEXT ,  id TEXT   );");
            db.execSQL("CREATE TABLE IF NOT EXISTS tbl_victim_information (column_id INTEGER PRIMARY KEY,  victim_name TEXT ,  victim_contact TEXT ,  pending_log_id TEXT    );");
        }
    }
}
