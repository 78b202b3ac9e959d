/*
 * Dialog button handler that reports a positive click to a DialogClickCallback, passing the stored
 * position as the type argument, and then dismisses the dialog.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import app.callback.DialogClickCallback;

public class PositiveClickListener implements DialogInterface.OnClickListener {
    public final int position;
    public final DialogClickCallback callback;

    public PositiveClickListener(DialogClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onDialogPositiveButtonClick(position);
        dialog.dismiss();
    }
}
