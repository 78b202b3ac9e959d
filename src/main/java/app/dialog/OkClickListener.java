/*
 * Forwards a dialog button click to the hosting activity's okay callback, passing back the view
 * captured at construction.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import app.callback.ConfirmDialogCallback;

public class OkClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public final View view;

    /**
     * The activity must implement ConfirmDialogCallback, because the cast only runs when the
     * button is clicked.
     */
    public OkClickListener(Activity activity,  View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        (( ConfirmDialogCallback )activity).okay(view);
    }

}
