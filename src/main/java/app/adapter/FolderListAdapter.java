/*
 * Backs a RecyclerView of media folders, one row per FolderInfo in folders. The mediaType string
 * picks both the row layout and the thumbnail source: "Audios" uses the audio folder layout and a
 * fixed play icon, while any other value uses the picture layout and loads the folder's sample
 * file. Each bound row gets a FolderClickListener that forwards the folder to callback.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;

import listeners.FolderSelectionListener;
import com.bumptech.glide.request.RequestOptions;
import utils.FolderInfo;

public final class FolderListAdapter extends RecyclerView.Adapter {
    public FolderSelectionListener callback;
    public ArrayList<FolderInfo> folders;
    public Activity activity;
    /**
     * Matched exactly against "Audios" here and also against "Videos" by the click listener; any
     * other value is treated as images.
     */
    public String mediaType;

    public FolderListAdapter(ArrayList<FolderInfo> folders, FragmentActivity activity, FolderSelectionListener folderSelectionListener, String mediaType) {
        this.folders = folders;
        this.activity = activity;
        this.callback = folderSelectionListener;
        this.mediaType = mediaType;
    }

    @Override
    public final int getItemCount() {
        return this.folders.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // The layout is chosen per adapter, not per row, so viewType is ignored; both layouts must
        // contain the ids FolderViewHolder looks up.
        if(mediaType.equals("Audios")){
            holder = new FolderViewHolder(

                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_folder_item, viewGroup, false));
        }else{
            holder = new FolderViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.picture_folder_item, viewGroup, false));
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        FolderInfo folder = this.folders.get(i);

        // Glide loads the sample file asynchronously; because into() targets the holder's
        // ImageView, a request left from the holder's earlier row is replaced by this one.
        if(!mediaType.equals("Audios")){
            Glide.with(activity)
                    .load(folder.sampleFilePath)
                    .apply(new RequestOptions().centerCrop())
                    .into(folderViewHolder.thumbnail);
        }else{
            Glide.with(activity)
                    .load(R.drawable.aa_ic_baseline_play_arrow_24)
                    .into(folderViewHolder.thumbnail);
        }
        

        String folderName = new StringBuilder("").append(folder.folderName).toString();
        // Shows the count with a fixed suffix, for example itemCount 12 gives "12 Media".
        String folderSize = new StringBuilder("").append(folder.itemCount).append(" Media").toString();
        folderViewHolder.nameText.setText(folderName);
        folderViewHolder.sizeText.setText(folderSize);

        // A new listener is set on every bind, replacing the one from the holder's previous
        // folder.
        folderViewHolder.itemView.setOnClickListener(new FolderClickListener(FolderListAdapter.this, folder));
    }

    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameText;
        public TextView sizeText;

        /**
         * The views are found and cast once here, so binding only fills in content.
         */
        public FolderViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.folderPic);
            nameText = (TextView) itemView.findViewById(R.id.folderName);
            CardView decCard = (CardView) itemView.findViewById(R.id.folderCard);
            sizeText = (TextView) itemView.findViewById(R.id.folderSize);

        }
    }
}
