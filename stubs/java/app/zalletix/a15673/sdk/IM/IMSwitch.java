// Stand-in for the app's wrapper of an IM service that is not here: the customer centre is switched
// on by the system property im.on.
package app.zalletix.a15673.sdk.IM;

public class IMSwitch {
    /** True when the IM customer centre is switched on. */
    public static boolean isOn() {
        return Boolean.getBoolean("im.on");
    }
}
