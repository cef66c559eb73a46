/*
 * Handles a tap on a video row. It logs an event and, in the callback given to AdManager.showAd,
 * opens VideoPlayerActivity with the file path under the "imgPath" key and isVideo set to true.
 */
package app.adapter;

import analytics.Analytics;

import android.content.Intent;
import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.VideoPlayerActivity;

import ads.AdManager;

public final class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoItemClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent(adapter.activity, "videoItemClick");
        AdManager.getInstance().showAd(adapter.activity, () -> {
            Intent intent = new Intent(adapter.activity, VideoPlayerActivity.class);
            // The path is fetched from the adapter when the callback runs, with the position
            // captured at bind time.
            intent.putExtra("imgPath", adapter.paths.get(position));
            intent.putExtra("isVideo",true);
            adapter.activity.startActivity(intent);
        });
    }
}
