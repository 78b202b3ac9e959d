/*
 * Dialog button listener that closes the given activity when clicked, but only if its flag is set;
 * otherwise the click does nothing.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

public class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public final Boolean finishOnClick;


    public FinishOnClickListener(Boolean finishOnClick, Activity activity) {
        this.finishOnClick = finishOnClick;
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finishOnClick is unboxed here, so it must be non-null.
        if(finishOnClick) {
            activity.finish();
        }
    }

}
