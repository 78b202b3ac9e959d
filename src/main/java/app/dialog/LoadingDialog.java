/*
 * Builds a non-cancelable dialog in a transparent style that shows an animated grid-pulse
 * indicator, tinted from a color setting stored in shared preferences.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import com.PITB.kpinspection.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.TransparentProgressDialog);
        setTitle(null);
        // With cancel disabled, the back key cannot dismiss the dialog, so its owner must call
        // dismiss().
        setCancelable(false);
        setOnCancelListener(null);
        setContentView(R.layout.loading_dialog);

        AVLoadingIndicatorView avi = findViewById(R.id.avloadingIndicatorView);
        String indicator = "BallGridPulseIndicator";
        avi.setIndicator(indicator);
        Context dialogContext = getContext();
        String color = dialogContext == null ? "colorful"
                : dialogContext.getSharedPreferences("attendance", Context.MODE_PRIVATE).getString("color", "colorful");
        // Only the exact value "colorful" picks the primary-dark color, and that value is also
        // used when no setting or context exists; any other stored value gives grey.
        int indicatorColor = color.equals("colorful")?
                getContext().getResources().getColor(R.color.colorPrimaryDark):
                getContext().getResources().getColor(R.color.color_grey_scale);
        avi.setIndicatorColor(indicatorColor);
    }

    @Override
    public void show() {
        super.show();
    }
}
