/*
 * Handles a tap on one media item inside a folder. It logs an event chosen by the adapter's media
 * type. Then, in the callback given to AdManager.showAd, it reports the tapped position together
 * with the adapter's whole item list to the FolderSelectionListener.
 */
package app.adapter;

import analytics.Analytics;

import android.view.View;

import ads.AdManager;
import rb.MediaViewHolder;

public final class FolderItemClickListener implements View.OnClickListener {
    public final MediaItemListAdapter adapter;
    public final int position;

    public FolderItemClickListener(MediaItemListAdapter adapter, MediaViewHolder holder, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if(adapter.mediaType.equals("Audios")) Analytics.logEvent(adapter.activity, "audiosFolder_ItemClick");
        else if(adapter.mediaType.equals("Videos")) Analytics.logEvent(adapter.activity, "videosFolder_ItemClick");
        else Analytics.logEvent(adapter.activity, "imagesFolder_ItemClick");

        // The list is read from the adapter when the callback runs, so the receiver sees its
        // contents at that moment, indexed by the position fixed at bind time.
        AdManager.getInstance().showAd(adapter.activity, () ->
            adapter.callback.onItemClicked(position, adapter.items));

    }
}
