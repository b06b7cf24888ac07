/*
 * Handles the results of Firestore tasks for LoadGameActivity and writes them into the activity's
 * state. The success and failure callbacks log the outcome of a deletion and then reload or
 * refresh the saved-game list. onComplete with kind 0 reads a query result, turning each existing
 * document into a new Player in savedGames. Any other kind reads a single document into the
 * activity's current player and saves that player as JSON in shared preferences. Both onComplete
 * branches end in refreshSavedGames, whatever the task's outcome.
 */
package app.listeners;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.LoadGameActivity;

import java.util.Iterator;
import java.util.Objects;

import com.google.gson.Gson;

import model.Player;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * The listener interfaces are implemented raw, so results arrive as Object and have to be cast in
 * onComplete according to kind.
 */
public final class FirestoreTaskHandler implements OnSuccessListener, OnCompleteListener, OnFailureListener {

    public final LoadGameActivity activity;
    /**
     * Kind 0 selects the query-list branch of onComplete, and any other value selects the
     * single-document branch; onSuccess and onFailure do not look at it.
     */
    public final int kind;

    public FirestoreTaskHandler(LoadGameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // on delete success
    public void onSuccess(Object o) {
        Log.e(activity.tag, "DocumentSnapshot successfully deleted!");
        activity.loadSavedGames();
    }

    @Override public void onFailure(Exception e) {
        Log.e(activity.tag, "Error deleting document", e);
        activity.refreshSavedGames();
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
                // An unsuccessful task skips reading entirely but still reaches the refresh call
                // below.
                if (task.isSuccessful()) {
                    QuerySnapshot result = (QuerySnapshot) task.getResult();
                    // A successful task with no snapshot throws NullPointerException at this
                    // point, before anything is added to the list.
                    Objects.requireNonNull(result);
                    for (Iterator<QueryDocumentSnapshot> it = result.iterator(); it.hasNext(); ) {
                        DocumentSnapshot document = it.next();
                        if (document.exists()) {
                            // Each document is read into a new player of its own, added to the list;
                            // the current player is put back afterwards.
                            Player current = activity.player;
                            // Only the name is carried over from the current player; all other
                            // fields come from the document. This throws NullPointerException if
                            // the activity has no current player.
                            activity.player = new Player(current.name);
                            activity.player.id = String.valueOf(document.get("id"));
                            activity.player.username = String.valueOf(document.get("username"));
                            activity.player.email = String.valueOf(document.get("email"));
                            activity.player.photo = String.valueOf(document.get("photo"));
                            activity.player.created = String.valueOf(document.get("created"));
                            // String.valueOf turns a missing field into the text "null", which
                            // parseLong rejects with NumberFormatException; a stored 250 parses to
                            // 250L, but a stored 2.5 also throws.
                            activity.player.cash = Long.parseLong(String.valueOf(document.get("cash")));
                            activity.player.bank = Long.parseLong(String.valueOf(document.get("bank")));
                            activity.player.health = Integer.parseInt(String.valueOf(document.get("health")));
                            activity.player.hunger = Integer.parseInt(String.valueOf(document.get("hunger")));
                            // The document keys differ from the Player fields from here on: age
                            // feeds days, location feeds country, and plural keys such as tools
                            // and weapons feed the last-item fields.
                            activity.player.days = Integer.parseInt(String.valueOf(document.get("age")));
                            activity.player.country = String.valueOf(document.get("location"));
                            activity.player.lastLodging = String.valueOf(document.get("lodging"));
                            activity.player.lastTransport = String.valueOf(document.get("transport"));
                            activity.player.lastTool = String.valueOf(document.get("tools"));
                            activity.player.lastWeapon = String.valueOf(document.get("weapons"));
                            activity.player.lastEducation = String.valueOf(document.get("education"));
                            activity.player.lastCrimeSkill = String.valueOf(document.get("criminalskills"));
                            activity.player.lastDocument = String.valueOf(document.get("documents"));
                            // A fresh Player is made for each document, so later documents do not
                            // overwrite entries that are already in the list.
                            activity.savedGames.add(activity.player);
                            activity.player = current;
                        }
                    }
                    // The count covers the whole list, including entries that were there before
                    // this query, because the list is not cleared in this method.
                    Log.e(activity.tag, "Saved Games: " + activity.savedGames.size());
                }
                activity.refreshSavedGames();
                return;

            default:
                if (task.isSuccessful()) {
                    DocumentSnapshot document = (DocumentSnapshot) task.getResult();
                    // The activity's own player is overwritten in place, so its name and any field
                    // not read here keep their earlier values.
                    if (document.exists()) {
                        Log.e(activity.tag, "DocumentSnapshot data: " + document.getData());
                        activity.player.id = String.valueOf(document.get("id"));
                        activity.player.username = String.valueOf(document.get("username"));
                        activity.player.email = String.valueOf(document.get("email"));
                        activity.player.photo = String.valueOf(document.get("photo"));
                        activity.player.created = String.valueOf(document.get("created"));
                        activity.player.cash = Long.parseLong(String.valueOf(document.get("cash")));
                        activity.player.bank = Long.parseLong(String.valueOf(document.get("bank")));
                        activity.player.health = Integer.parseInt(String.valueOf(document.get("health")));
                        activity.player.hunger = Integer.parseInt(String.valueOf(document.get("hunger")));
                        activity.player.days = Integer.parseInt(String.valueOf(document.get("age")));
                        activity.player.country = String.valueOf(document.get("location"));
                        activity.player.lastLodging = String.valueOf(document.get("lodging"));
                        activity.player.lastTransport = String.valueOf(document.get("transport"));
                        activity.player.lastTool = String.valueOf(document.get("tools"));
                        activity.player.lastWeapon = String.valueOf(document.get("weapons"));
                        activity.player.lastEducation = String.valueOf(document.get("education"));
                        activity.player.lastCrimeSkill = String.valueOf(document.get("criminalskills"));
                        activity.player.lastDocument = String.valueOf(document.get("documents"));
                        // Mode 0 is Context.MODE_PRIVATE; the file name comes from the
                        // preference_file_key string resource.
                        android.content.SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences(activity.getString(R.string.preference_file_key), 0).edit();
                        editor.putString("SP_USER", activity.player != null ? new Gson().toJson(activity.player) : new Gson().toJson(new Player()));
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background without reporting failure.
                        editor.apply();
                    } else {
                        Log.e(activity.tag, "No such document");
                    }
                } else {
                    Log.e(activity.tag, "Get failed with ", task.getException());
                }
                // Reached after success, after a missing document and after a failed task alike.
                activity.refreshSavedGames();
        }
    }

}
