/*
 * Joins a value, a separator and a maximum into one fraction-style string.
 */
package text;

public final class FractionFormatter {
    public static String format(Object value, String separator, int max) {
        // ("150", "/", 300) gives "150/300".
        return value + separator + max;
    }
}
