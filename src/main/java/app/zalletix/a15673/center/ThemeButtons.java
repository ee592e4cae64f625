package app.zalletix.a15673.center;

import android.widget.Button;

import app.zalletix.a15673.R;

/**
 * The theme colour on buttons.
 */
public class ThemeButtons {
    private static final ThemeButtons INSTANCE = new ThemeButtons();

    public static ThemeButtons getInstance() {
        return INSTANCE;
    }

    /** A button filled with the theme colour. */
    public void fill(Button button) {
        button.setBackgroundColor(button.getResources().getColor(R.color.main_color));
        button.setTextColor(button.getResources().getColor(android.R.color.white));
    }

    /** A button written in the theme colour. */
    public void tintText(Button button) {
        button.setTextColor(button.getResources().getColor(R.color.main_color));
    }
}
