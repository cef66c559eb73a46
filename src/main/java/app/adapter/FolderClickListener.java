/*
 * Handles a tap on a folder row. It logs an analytics event named for the adapter's media type,
 * then asks AdManager to show an ad. In that callback it passes the folder's path and name to the
 * adapter's FolderSelectionListener.
 */
package app.adapter;

import analytics.Analytics;

import android.view.View;

import ads.AdManager;
import utils.FolderInfo;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderListAdapter adapter;
    public final FolderInfo folder;

    public FolderClickListener(FolderListAdapter adapter, FolderInfo folder) {
        this.adapter = adapter;
        this.folder = folder;
    }

    @Override
    public final void onClick(View v) {
        // Any mediaType other than "Audios" or "Videos" is logged as an images click.
        if(adapter.mediaType.equals("Audios")) Analytics.logEvent(adapter.activity, "audiosFolderClick");
        else if(adapter.mediaType.equals("Videos")) Analytics.logEvent(adapter.activity, "videosFolderClick");
        else Analytics.logEvent(adapter.activity, "imagesFolderClick");

        AdManager.getInstance().showAd(adapter.activity, () -> adapter.callback.onFolderSelected(folder.folderPath, folder.folderName));
    }
}
