/*
 * Feeds a RecyclerView grid of image files given as path strings. Each bind checks the file on
 * disk. A present file gets a centre-cropped Glide thumbnail, its name and an
 * ImageItemClickListener for that position. A missing file gets an empty row. The paths list is
 * shared with the caller and read again when a row is tapped.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ImageListAdapter extends RecyclerView.Adapter {
    public final ArrayList<String> paths;
    public final Activity activity;

    /**
     * Keeps the caller's list, not a copy, so later changes to it show up after the owner notifies
     * the adapter.
     */
    public ImageListAdapter(FragmentActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates gallery_item_view without attaching it, as RecyclerView adds the row itself.
        return new ImageViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gallery_item_view, viewGroup, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        final File file = new File(paths.get(i));
        // When the file is gone, a reused holder is cleared of its previous thumbnail,
        // name and click listener.
        if (file.exists()) {
            // Load image to the ImageView
            RequestManager requestManager = Glide.with(activity);
            ((RequestBuilder) requestManager.asDrawable().load(file).centerCrop()).into(imageViewHolder.thumbnail);
            // getName keeps only the last path segment, so /DCIM/a.jpg shows as a.jpg.
            imageViewHolder.nameText.setText(file.getName());
            imageViewHolder.itemView.setOnClickListener(new ImageItemClickListener(ImageListAdapter.this, i));
        } else {
            // Clearing the Glide request first stops a pending load from the holder's earlier row
            // from landing after the reset; the null drawable then empties the view.
            Glide.with(activity).clear(imageViewHolder.thumbnail);
            imageViewHolder.thumbnail.setImageDrawable(null);
            imageViewHolder.nameText.setText("");
            imageViewHolder.itemView.setOnClickListener(null);
        }
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView nameText;

        /**
         * R.id.image in gallery_item_view becomes the Glide target for thumbnails.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            ImageView decImg = itemView.findViewById(R.id.image);
            this.thumbnail = decImg;
            this.nameText = itemView.findViewById(R.id.fileName);
        }
    }
}
