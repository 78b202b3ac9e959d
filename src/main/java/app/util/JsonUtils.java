package app.util;

import android.content.Context;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valletia.kpinspection.model_entities.SpinnerObject;

/**
 * JSON and form helpers shared by the screens.
 */
public class JsonUtils {

    /**
     * Parses json into clazz. Null or empty text, and text Gson can't read, give null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    public static void showRequiredError(Context context, int messageId, EditText editText) {
        editText.setError(context.getString(messageId));
    }

    /**
     * A picker entry whose id is its position in the list, not the record id. The record id goes
     * in titleAr instead.
     */
    public static SpinnerObject createSpinnerObject(int position) {
        SpinnerObject spinnerObject = new SpinnerObject();
        spinnerObject.setID(position);
        return spinnerObject;
    }
}
