package app.zalletix.a15673.base;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toolbar;

/**
 * Immersion: the screen draws under a translucent status bar.
 */
public class ImmersionHelper {
    private final Activity activity;

    public ImmersionHelper(Activity activity) {
        this.activity = activity;
    }

    public void apply() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Immersion with the toolbar kept below the status bar, with dark status bar icons when asked. */
    public void apply(Toolbar toolbar, boolean darkIcons) {
        apply();
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        toolbar.setPadding(0, id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id), 0, 0);
        if (darkIcons) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
