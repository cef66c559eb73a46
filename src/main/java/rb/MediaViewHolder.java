package rb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.R;

/** Row of a folder's item list: thumbnail, file name and (for videos) a play mark. */
public class MediaViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView nameText;
    public View playIcon;

    public MediaViewHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.image);
        nameText = itemView.findViewById(R.id.fileName);
        playIcon = itemView.findViewById(R.id.playIcon);
    }
}
