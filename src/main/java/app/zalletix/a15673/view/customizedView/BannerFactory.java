package app.zalletix.a15673.view.customizedView;

import android.content.Context;

/**
 * Banner sizes.
 */
public class BannerFactory {
    /** A size from a design of the given width, scaled to the screen width. */
    public static int getScaledSize(Context context, int designWidth, int size) {
        return size * com.u1city.androidframe.common.e.a_2.a(context) / designWidth;
    }
}
