/*
 * Lists the MediaItems of one folder in a RecyclerView. mediaType picks the layout and how the
 * thumbnail is drawn. "Audios" rows use the audio layout and a fixed drawable. "Videos" rows load
 * the file and show the play icon, and other types load the file with the icon hidden. Each row's
 * transition name and click listener are keyed by its position, and clicks reach callback through
 * FolderItemClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;

import listeners.FolderSelectionListener;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.view.ViewCompat;
import utils.MediaItem;
import rb.MediaViewHolder;

public final class MediaItemListAdapter extends RecyclerView.Adapter {
    public final FolderSelectionListener callback;
    public ArrayList<MediaItem> items;
    public Activity activity;
    public String mediaType;

    public MediaItemListAdapter(ArrayList<MediaItem> items, Activity activity, FolderSelectionListener callback, String mediaType) {
        this.items = items;
        this.activity = activity;
        this.callback = callback;
        this.mediaType = mediaType;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view;
        // The layout is fixed for the whole adapter by mediaType, so viewType is not used.
        if(mediaType.equals("Audios")){
            view = inflater.inflate(R.layout.audio_item_view, viewGroup, false);
        }else
            view = inflater.inflate(R.layout.pic_holder_item, viewGroup, false);
        return new MediaViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) viewHolder;
        MediaItem item = this.items.get(i);

        // Extract and set file name
        String filePath = item.path;
        // Takes the text after the last '/', for example /storage/Movies/clip.mp4 gives clip.mp4;
        // a path with no '/' gives lastIndexOf -1 and so the whole path.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

        mediaViewHolder.nameText.setText("" + fileName);


        // The audio branch leaves playIcon as the layout inflated it. The other two branches set
        // its visibility on every bind, so a recycled row does not keep the other type's icon
        // state.
        if(mediaType.equals("Audios")){
            Glide.with(activity)
                    .load(R.drawable.aa_play_video)
                    .into(mediaViewHolder.thumbnail);
        }else if (mediaType.equals("Videos")){
            mediaViewHolder.playIcon.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(item.path)
                    .apply(new RequestOptions().centerCrop())
                    .into(mediaViewHolder.thumbnail);
        } else {
            mediaViewHolder.playIcon.setVisibility(View.GONE);
            Glide.with(activity)
                    .load(item.path)
                    .apply(new RequestOptions().centerCrop())
                    .into(mediaViewHolder.thumbnail);
        }

        // Gives each thumbnail a distinct transition name for shared-element transitions, for
        // example position 3 gets "3_image".
        ViewCompat.setTransitionName(mediaViewHolder.thumbnail, i + "_image");
        // A fresh listener per bind replaces the one from the holder's previous position.
        mediaViewHolder.itemView.setOnClickListener(new FolderItemClickListener(MediaItemListAdapter.this, mediaViewHolder, i));
    }
}
