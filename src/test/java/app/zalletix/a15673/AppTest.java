/*
 * Helpers that read views, span text and started intents off screens in the Robolectric host. The
 * id lookups search the window's decor view and throw if the id isn't there.
 */
package app.zalletix.a15673;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests read off the screens. */
public abstract class AppTest extends Host {
    protected static TextView tv(Activity screen, int id) {
        return tv(screen.getWindow().getDecorView(), id);
    }

    protected static TextView tv(View view, int id) {
        return (TextView) view.findViewById(id);
    }

    protected static String text(Activity screen, int id) {
        return tv(screen, id).getText().toString();
    }

    protected static boolean shown(Activity screen, int id) {
        return shown(screen.getWindow().getDecorView(), id);
    }

    protected static boolean shown(View view, int id) {
        // Only the view's own visibility counts, so a visible view inside a hidden parent still
        // passes.
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The part of the text under its first colour span. */
    protected static String colored(TextView view) {
        Spanned text = (Spanned) view.getText();
        // Throws if the text has no colour span; plain String text fails the Spanned cast above.
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    /** The next screen started, checked to be of the class. */
    protected Intent started(Class<? extends Activity> screen) {
        // Each call takes the next intent off the recorded queue, so calls walk the starts in
        // order; with none left, the next line throws.
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
