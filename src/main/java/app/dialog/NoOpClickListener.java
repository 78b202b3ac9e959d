/*
 * Dialog click listener that takes no action, for buttons that need a listener but no behavior.
 */
package app.dialog;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {

    public NoOpClickListener() {
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no-op
    }

}
