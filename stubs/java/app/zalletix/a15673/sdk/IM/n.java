// Stand-in for the app's wrapper of an IM service that is not here: the customer centre is switched
// on by the system property im.on.
package app.zalletix.a15673.sdk.IM;

public class n {
    /** True when the IM customer centre is switched on. */
    public static boolean b() {
        return Boolean.getBoolean("im.on");
    }
}
