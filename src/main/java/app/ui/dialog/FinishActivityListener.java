/*
 * Dialog button handler that finishes the given activity when shouldFinish is true and otherwise
 * does nothing.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

public class FinishActivityListener implements DialogInterface.OnClickListener {
    /**
     * Boxed Boolean: onClick unboxes it, so a null value throws NullPointerException.
     */
    public final Boolean shouldFinish;
    public final Activity activity;

    public FinishActivityListener(Boolean shouldFinish, Activity activity){ //Class constructor
        this.shouldFinish = shouldFinish;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (shouldFinish) {
            activity.finish();
        }
    }
}
