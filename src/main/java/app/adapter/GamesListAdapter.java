/*
 * Binds the caller's list of GameItem entries to item_game rows. onBindViewHolder copies each
 * item's icon, label and size into the holder's views and gives the row a GameItemClickListener
 * built from this adapter and the row's position.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.GamesManager_Activity;

import java.util.ArrayList;

import rb.GameItem;

/** Installed games, one row each with icon, name and size; a tap launches the game. */
public final class GamesListAdapter extends RecyclerView.Adapter<GamesListAdapter.GameViewHolder> {
    public final Activity activity;
    /**
     * The caller's list itself, not a copy; changes to it show only after the adapter is notified.
     */
    public final ArrayList<GameItem> games;

    public GamesListAdapter(GamesManager_Activity activity, ArrayList<GameItem> games) {
        this.activity = activity;
        this.games = games;
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false));
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        GameItem game = games.get(position);
        holder.icon.setImageDrawable(game.icon);
        holder.name.setText(game.label);
        holder.size.setText(game.size);
        // The position is fixed when the row is bound, so the listener points at the right item
        // only while the list keeps its order until the next bind.
        holder.itemView.setOnClickListener(new GameItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public static final class GameViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView size;

        public GameViewHolder(View itemView) {
            super(itemView);
            // All three ids must exist in item_game, or these fields stay null and binding fails.
            icon = itemView.findViewById(R.id.gameIcon);
            name = itemView.findViewById(R.id.gameName);
            size = itemView.findViewById(R.id.gameSize);
        }
    }
}
