// Replacement for the maker's number parsing helper (com.u1city.androidframe).
package com.u1city.androidframe.common.b;

public class b {
    /** The text as an int, or the default when it is not one. */
    public static int a(int defaultValue, String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException notANumber) {
            return defaultValue;
        }
    }
}
