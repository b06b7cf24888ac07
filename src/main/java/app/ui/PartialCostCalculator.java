/*
 * Takes one equal share of a cost, given as text, off a cash amount.
 */
package app.ui;

public final class PartialCostCalculator {
    public static long calculate(String cost, long divisor, long cash) {
        // Pays one instalment: ("500", 10, 80) gives 30.
        return cash - Long.parseLong(cost) / divisor;
    }
}
