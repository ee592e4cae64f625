package app.zalletix.a15673.center;

import android.widget.Button;

import app.zalletix.a15673.R;

/**
 * The theme colour on buttons.
 */
public class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    /** A button filled with the theme colour. */
    public void a(Button button) {
        button.setBackgroundColor(button.getResources().getColor(R.color.main_color));
        button.setTextColor(button.getResources().getColor(android.R.color.white));
    }

    /** A button written in the theme colour. */
    public void b(Button button) {
        button.setTextColor(button.getResources().getColor(R.color.main_color));
    }
}
