/*
 * Provides the DataBase1.db SQLite file in the app's database folder, seeding it on first run by
 * copying the bundled rvms.db asset byte for byte. onCreate and onUpgrade do nothing, so the
 * schema comes entirely from the copied file. The constructor sets the static path that
 * copyDatabaseFromAssets uses.
 */
package app.storage.preloaded;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper class for the preloaded sqlite database stored in the app's own database folder.
 */

public class PreloadedDatabaseHelper extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "DataBase1.db";
    /**
     * Set on each constructor call to the database folder with a trailing slash;
     * copyDatabaseFromAssets builds its output path from it.
     */
    public static String path;
    private static final int DATABASE_VERSION = 1;



    public PreloadedDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null,DATABASE_VERSION);
        path = context.getDatabasePath(DATABASE_NAME).getParent() + "/";

        File f = new File(path + DATABASE_NAME);
        // An existing file is opened once for reading and closed, which lets SQLiteOpenHelper
        // check its version. A missing file is copied from assets instead.
        if(f.exists())
        {
            SQLiteDatabase db = this.getReadableDatabase();
            db.close();
        }
        else
        {
            try {
                copyDatabaseFromAssets(context);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public final void copyDatabaseFromAssets(Context activity) throws IOException {
        InputStream myInput = activity.getAssets().open("rvms.db"); //OPEN THE BUNDLED DB AS THE INPUT STREAM

        String outFileName = path + DATABASE_NAME; //THE APP'S OWN DATABASE PATH AS OUTPUT STREAM

        File dir = new File(path);
        if (!dir.exists()) {
            boolean b = dir.mkdirs();
            Log.v("KPI", "Directory Created ="+b);

        }
        File file = new File(outFileName);
        if (!file.exists()) {
            boolean b = file.createNewFile();
            Log.v("KPI", "File created ="+b);

        }
        OutputStream myOutput = new FileOutputStream(file);

        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1 at the end of the asset; a 2500-byte
        // asset takes writes of 1024, 1024 and 452.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //CLOSE THE STREAM'S
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }
}
