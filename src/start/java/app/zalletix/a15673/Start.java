package app.zalletix.a15673;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's start: the customer of -Dcustomer (1001) logs in, the screen of -Dscreen (MainActivity,
 * under app.zalletix.a15673.view) starts with the extras of -Dextras (name=value,...), and once the
 * replies are in, the texts it shows are printed.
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
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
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
