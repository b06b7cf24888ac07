package app.ui;

import com.ralladex.homeless2.activities.game.earn.CriminalJobsActivity;

public final class RequirementAlternatives {
    /**
     * arrayRes must name a string array resource. The builder is returned to the caller, who still
     * owes the second item.
     */
    public static String[] formatOptions(StringBuilder sb, String first, String joiner, CriminalJobsActivity activity, int arrayRes) {
        // Starts a two-item requirement, as in "Pistol or ", and hands back the array that holds
        // the second item.
        sb.append(first).append(joiner);
        return activity.getResources().getStringArray(arrayRes);
    }
}
