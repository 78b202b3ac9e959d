/*
 * Receives positive and negative dialog button clicks, each with an int type.
 */
package app.callback;

public interface DialogClickCallback {
    void onDialogPositiveButtonClick(int type);
    void onDialogNegativeButtonClick(int type);
}
