// Stand-in for the share service (not rebuilt): instead of sharing, it shows the share dialog with
// what would be shared and the platform names.
package moncity.umengcenter.share;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Arrays;

import moncity.umengcenter.share.view.f;

public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public void b(Activity activity, b data, Platform[] platforms, f dialog, Object listener) {
        String caption = data.poster == null ? "" : data.poster.caption;
        dialog.setMessage(TextUtils.join("\n", Arrays.asList(data.title, data.content, data.link, data.imageUrl, caption,
                Arrays.toString(platforms))));
        dialog.show();
    }
}
