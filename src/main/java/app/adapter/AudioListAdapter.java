/*
 * Supplies the rows of a RecyclerView that lists audio files by path: each position maps to one
 * string in paths. A holder shows the file's name, and only files that exist on disk get an
 * AudioItemClickListener bound to that position. The list is kept by reference, so the owner has
 * to call the adapter's notify methods after changing it.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.io.File;
import java.util.ArrayList;

public final class AudioListAdapter extends RecyclerView.Adapter {
    public final ArrayList<String> paths;
    public final Activity activity;

    /**
     * Stores the given list itself rather than a copy; its size drives getItemCount and its
     * entries are read again at bind and click time.
     */
    public AudioListAdapter(FragmentActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
        // parent still supplies the layout params.
        return new AudioViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_item_view, viewGroup, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) viewHolder;
        // getName returns only the part after the last separator, for example /sdcard/Music/a.mp3
        // shows as a.mp3.
        final File file = new File(paths.get(i));
        // Any exception thrown while binding is caught and dropped, leaving the row as it was.
        try {
            // A missing file still shows its own name but gets no listener, so a reused row keeps
            // nothing from its previous binding.
            if (file.exists()) {
                audioViewHolder.nameText.setText(file.getName());
                audioViewHolder.itemView.setOnClickListener(new AudioItemClickListener(AudioListAdapter.this, i));
            } else {
                audioViewHolder.nameText.setText(file.getName());
                audioViewHolder.itemView.setOnClickListener(null);
            }
        } catch (Exception ex) {
        }
    }

    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        /**
         * The name TextView is looked up once per holder so each bind only sets text.
         */
        public AudioViewHolder(View itemView) {
            super(itemView);
            ImageView decImg = itemView.findViewById(R.id.image);
            this.nameText = itemView.findViewById(R.id.fileName);
        }
    }
}
