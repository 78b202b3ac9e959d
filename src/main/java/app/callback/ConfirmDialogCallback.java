/*
 * Callback pair for confirm dialogs, one for okay and one for cancel, each receiving a View.
 */
package app.callback;

import android.view.View;

public interface ConfirmDialogCallback {
    void okay(View view);
    void cancel(View view);
}
