package app.zalletix.a15673;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the customer of -Dcustomer (1001) logs in, the screen of -Dscreen (MainActivity,
 * under app.zalletix.a15673.view) starts with the extras of -Dextras (name=value,...: a number or true/false
 * is one, a value in quotes stays text), and once the replies are in, the views of -Dclick (resource id
 * names, id,...) are tapped in turn, on the dialog showing when it holds the id, else on the screen. Then
 * the texts the screen and a showing dialog show, the latest toast, the screens started with their extras
 * and whether the page is finishing are printed.
 */
public class Start extends Host {
    @Test
    @SuppressWarnings("unchecked")
    public void run() throws ClassNotFoundException {
        login("{customerId: '" + System.getProperty("customer", "1001") + "'}");
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName("app.zalletix.a15673.view."
                + System.getProperty("screen", "MainActivity"));
        Intent intent = new Intent(context, screen);
        for (String extra : System.getProperty("extras", "").split(",")) {
            String[] nameValue = extra.split("=", 2);
            if (nameValue.length < 2) {
                continue;
            } else if (nameValue[1].matches("'.*'")) {
                intent.putExtra(nameValue[0], nameValue[1].substring(1, nameValue[1].length() - 1));
            } else if (nameValue[1].matches("-?\\d+")) {
                intent.putExtra(nameValue[0], Integer.parseInt(nameValue[1]));
            } else if (nameValue[1].matches("true|false")) {
                intent.putExtra(nameValue[0], Boolean.parseBoolean(nameValue[1]));
            } else {
                intent.putExtra(nameValue[0], nameValue[1]);
            }
        }
        Activity activity = start(screen, intent);
        settle(3000);
        for (String name : System.getProperty("click", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
            Dialog dialog = showingDialog();
            View view = dialog != null && dialog.findViewById(id) != null ? dialog.findViewById(id) : activity.findViewById(id);
            System.out.println("== tap " + name + (view == null ? ": not on the screen" : ""));
            if (view != null) {
                view.performClick();
                settle(1500);
            }
        }
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
        Dialog dialog = showingDialog();
        if (dialog != null) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast\n" + ShadowToast.getTextOfLatestToast());
        }
        for (Intent started; (started = shadowOf(context).getNextStartedActivity()) != null; ) {
            System.out.print("== started " + started.getComponent().getShortClassName());
            for (String name : started.getExtras() == null ? new String[0] : started.getExtras().keySet().toArray(new String[0])) {
                System.out.print(" " + name + "=" + started.getExtras().get(name));
            }
            System.out.println();
        }
        if (activity.isFinishing()) {
            System.out.println("== finishing");
        }
    }

    /** The dialog showing now, or null. */
    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
