/*
 * Hands a picked date back with its request code and years text.
 */
package app.callback;

public interface DateSetCallback {

    void onDateSet(String date, int requestCode, String years);
}
