/*
 * Turns a count into decimal digits without grouping, for example 12345 into "12345".
 */
package lib.idiom.app.core.util;

/**
 * Formats counts for display.
 */
public class NumberUtils {
    /** The count as plain digits. */
    public static String formatNumber(int number) {
        return String.valueOf(number);
    }
}
