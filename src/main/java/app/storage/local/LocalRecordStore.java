/*
 * Keeps queued requests in the unsent_data table so they can be sent later. insertUnsentRecord
 * stores a JSON body with its target URL and creation and modification stamps. getUnsentRecords
 * reads every row back as UnSentRecordObject values. One shared instance opens a writable
 * connection through LocalDatabaseHelper when it is built and keeps it for its lifetime.
 */
package app.storage.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.config.AppConstants;
import app.ui.dialog.AppUtils;

import com.valletia.kpinspection.model_entities.UnSentRecordObject;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Class to manage unsent record related objects and their database interactions.
 */
public class LocalRecordStore {

    public LocalDatabaseHelper helper = null;
    public SQLiteDatabase database = null;

    public static LocalRecordStore instance;

    public LocalRecordStore(Context context) {
        helper = new LocalDatabaseHelper(context);
        database = helper.getWritableDatabase();
    }

    /**
     * Builds the store on the first call; the context passed on later calls is not used.
     */
    public static LocalRecordStore getInstance(Context context) {
        if (instance == null) {
            instance = new LocalRecordStore(context);
        }
        return instance;
    }


    /**
     * Fills each object with id, json and url only; the date columns are not read. An empty table
     * yields an empty list. The query and cursor walk run while holding
     * AppConstants.DATABASE_LOCK.
     */
    public ArrayList<UnSentRecordObject> getUnsentRecords() {
        ArrayList<UnSentRecordObject> array = new ArrayList<>();
        synchronized(AppConstants.DATABASE_LOCK) {
            Cursor cursor = database.rawQuery("SELECT * FROM unsent_data", null);
            while (cursor.moveToNext()) {

                UnSentRecordObject unsent_object = new UnSentRecordObject();

                unsent_object.setId(cursor.getInt(cursor.getColumnIndex("id")));
                unsent_object.setJsonObject(cursor.getString(cursor.getColumnIndex("json")));
                unsent_object.setUrl(cursor.getString(cursor.getColumnIndex("url")));

                array.add(unsent_object);
            }
            cursor.close();
        }
        return array;
    }

    public long insertUnsentRecord(String unsent_json,
                                   String service_url) {

        Calendar c = Calendar.getInstance();

        ContentValues contentValues = new ContentValues();
        contentValues.put("url", service_url);
        contentValues.put("json", unsent_json);
        // Both stamps come from the same Calendar reading, so a new row has equal created and
        // modified values.
        contentValues.put("date_created", AppUtils.formatDate(c.getTimeInMillis(), "dd-MM-yyyy HH:mm"));
        contentValues.put("date_modify", AppUtils.formatDate(c.getTimeInMillis(), "dd-MM-yyyy HH:mm"));

        // insert returns the new row id, or -1 when the insert fails, and that value goes straight
        // to the caller.
        long result = database.insert("unsent_data", null, contentValues);
        Log.d ("Before Activity record", result+" : added successfully");
        return result;
    }

}
