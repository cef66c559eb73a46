/*
 * Feeds a RecyclerView of video files given as path strings. Each bind tests whether the file
 * exists. An existing file gets a centre-cropped Glide thumbnail, its name and a
 * VideoItemClickListener. A missing file keeps its name but loses its thumbnail and listener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.io.File;
import java.util.ArrayList;

public final class VideoListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Kept by reference; the index given to VideoItemClickListener is looked up in this same list
     * when the row is tapped.
     */
    public final ArrayList<String> paths;
    public final Activity activity;

    public VideoListAdapter(FragmentActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates video_item_view without attaching it, as RecyclerView adds the row itself.
        return new VideoViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_item_view, viewGroup, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        final File file = new File(paths.get(i));
        // When the file is missing the thumbnail and listener are cleared, so a reused holder does not
        // keep the earlier row's content.
        if (file.exists()) {
            // Load image to the ImageView
            RequestManager requestManager = Glide.with(activity);
            ((RequestBuilder) requestManager.asDrawable().load(file).centerCrop()).into(videoViewHolder.thumbnail);
            // getName shows only the last path segment, for example /Movies/clip.mp4 becomes
            // clip.mp4.
            videoViewHolder.nameText.setText(file.getName());
            videoViewHolder.itemView.setOnClickListener(new VideoItemClickListener(VideoListAdapter.this, i));
        } else {
            // Cancels any Glide load still bound to this ImageView, so a result from the holder's
            // earlier position cannot arrive after the reset.
            Glide.with(activity).clear(videoViewHolder.thumbnail);
            videoViewHolder.thumbnail.setImageDrawable(null);
            // Unlike the image list, the name stays visible here: a deleted clip.mp4 still shows
            // clip.mp4, with a blank thumbnail and no click action.
            videoViewHolder.nameText.setText(file.getName());
            videoViewHolder.itemView.setOnClickListener(null);
        }
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView nameText;

        /**
         * The thumbnail target is R.id.image in video_item_view.
         */
        public VideoViewHolder(View itemView) {
            super(itemView);
            ImageView decImg = itemView.findViewById(R.id.image);
            this.thumbnail = decImg;
            this.nameText = itemView.findViewById(R.id.fileName);
        }
    }

    @Override
    public final Filter getFilter() {
        return null;
    }
}
