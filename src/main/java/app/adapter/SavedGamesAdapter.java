package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.LoadGameActivity;

import java.util.ArrayList;

import model.Player;
import pa.GameUtils;

/**
 * This adapter shows one row per saved game in the list LoadGameActivity passes; that list is kept,
 * so the activity changes it in place and then calls notifyDataSetChanged. Rows are inflated with the
 * activity, so the android:onClick handlers of their Load and Delete buttons (onLoadGame,
 * onDeleteGame) reach it.
 */
public class SavedGamesAdapter extends RecyclerView.Adapter<SavedGamesAdapter.ViewHolder> {

    public final LayoutInflater inflater;
    public final ArrayList<Player> savedGames;

    /**
     * The list is kept, not copied; adding or removing rows means changing it and then calling
     * notifyDataSetChanged.
     */
    public SavedGamesAdapter(LoadGameActivity activity, ArrayList<Player> savedGames) {
        this.inflater = LayoutInflater.from(activity);
        this.savedGames = savedGames;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.list_saved_game, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is always from 0 to getItemCount() - 1, so it indexes the shared list directly.
        Player savedGame = savedGames.get(position);
        holder.textUsername.setText(savedGame.username);
        holder.textCreated.setText(savedGame.created);
        // Cash is turned into digits first, then passed through formatCashPrefix, as CashFormatter
        // does.
        holder.textCash.setText(GameUtils.formatCashPrefix(String.valueOf(savedGame.cash)));
    }

    @Override
    public int getItemCount() {
        // Read from the shared list on every call, so in-place changes count once the adapter is
        // notified.
        return savedGames.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView textUsername;
        public final TextView textCreated;
        public final TextView textCash;

        public ViewHolder(View view) {
            super(view);
            // These ids must exist in list_saved_game, or binding a row fails on a null view.
            textUsername = view.findViewById(R.id.text_username);
            textCreated = view.findViewById(R.id.text_created);
            textCash = view.findViewById(R.id.text_cash);
        }
    }
}
