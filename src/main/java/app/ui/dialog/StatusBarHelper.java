package app.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Tints a translucent status bar (Android 4.4): a view of the bar's height is laid over the top of
 * the window, for the caller to colour. No navigation bar view is made.
 */
public class StatusBarHelper {

    public boolean hasStatusBar;
    public boolean hasNavigationBar;
    public View statusBarView;
    public View navigationBarView;

    public StatusBarHelper(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        hasStatusBar = height > 0;
        if (hasStatusBar) {
            statusBarView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.gravity = Gravity.TOP;
            statusBarView.setLayoutParams(params);
            statusBarView.setVisibility(View.GONE);
            decor.addView(statusBarView);
        }
    }
}
