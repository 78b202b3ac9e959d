/*
 * Writes location strings into the Lat_Lng_Rec table of the preloaded database and deletes rows
 * from it. The constructor only builds PreloadedDatabaseHelper. openDatabase must run before
 * insertLatLng or deleteValidRecord, and closeDatabase ends the connection, so calls go open, then
 * inserts or deletes, then close. Each database step holds AppConstants.DATABASE_LOCK.
 */
package app.storage.preloaded;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.config.AppConstants;

import java.util.Calendar;

/**
 * Class to manage lat lng related objects and their database interactions.
 */
public class LatLngStore {

    public PreloadedDatabaseHelper helper;
    public SQLiteDatabase database;

    public LatLngStore(Context context) {
        helper = new PreloadedDatabaseHelper(context);

    }

    public void openDatabase()
    {
            synchronized(AppConstants.DATABASE_LOCK)
            {
                database = helper.getWritableDatabase();
            }
    }

    public int insertLatLng(String url,
                                 String lat_lngs,Context activity) {

        synchronized(AppConstants.DATABASE_LOCK) {
            Calendar c = Calendar.getInstance();

            ContentValues contentValues = new ContentValues();


            // Row ids come from a counter in the SharedPreferences file named by
            // AppConstants.rescueUsername, which starts at 0 when absent. The counter is saved one
            // higher after each insert, even when the insert fails; for example, a count of 4
            // writes id 4 and saves 5.
            SharedPreferences sp_latlng = activity.getSharedPreferences(AppConstants.rescueUsername, Context.MODE_PRIVATE);
            int latlang_count = sp_latlng.getInt("lat_lng", 0);
            contentValues.put("id", latlang_count);
            contentValues.put("lat_lng_rec", lat_lngs);
            contentValues.put("url", url);

            // The long row id from insert is cast to int, with -1 meaning the insert failed.
            int result = (int) database.insert("Lat_Lng_Rec", null, contentValues);

            SharedPreferences.Editor editor = activity.getSharedPreferences(AppConstants.rescueUsername, Context.MODE_PRIVATE).edit();
            latlang_count++;
            editor.putInt("lat_lng", latlang_count);

            editor.apply();
            Log.d("KPIData_base", lat_lngs);
            return result;

        }
    }

    public int deleteValidRecord(String table, String whereClause) {
        synchronized (AppConstants.DATABASE_LOCK) {
            return database.delete(table, whereClause, null);
        }
    }

    public void closeDatabase() {
        synchronized (AppConstants.DATABASE_LOCK) {
            database.close();
        }
    }
}
