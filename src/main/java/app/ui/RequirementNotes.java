package app.ui;

import com.ralladex.homeless2.activities.game.earn.CriminalJobsActivity;

public final class RequirementNotes {
    /**
     * sb is not cleared here, so a reused builder repeats the earlier requirement text.
     */
    public static void append(StringBuilder sb, String second, CriminalJobsActivity activity, String jobTitle, String attribute) {
        // Ends the requirement ("Pistol or Shotgun", "2x AR-15") and adds it to the job's dialog.
        sb.append(second);
        activity.appendRequirement(jobTitle, attribute, sb.toString());
    }
}
