// Stand-in for the share service's share dialog (the share service is not rebuilt): the tip is its heading.
package moncity.umengcenter.share.view;

import android.app.AlertDialog;
import android.content.Context;

public class f extends AlertDialog {
    public f(Context context) {
        super(context);
    }

    public void a(CharSequence tip) {
        setTitle(tip);
    }
}
