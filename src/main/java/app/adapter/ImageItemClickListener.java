/*
 * Handles a tap on a gallery image. It logs an event and, in the callback given to
 * AdManager.showAd, opens ImageMediaViewActivity with the image path under "imgPath" and isVideo
 * set to false.
 */
package app.adapter;

import analytics.Analytics;

import android.content.Intent;
import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.ImageMediaViewActivity;

import ads.AdManager;

public final class ImageItemClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final int position;

    public ImageItemClickListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent(adapter.activity, "imageItemClick");
        AdManager.getInstance().showAd(adapter.activity, () -> {
            Intent intent = new Intent(adapter.activity, ImageMediaViewActivity.class);
            // The path is read from the adapter when the callback runs, using the position fixed
            // at bind time.
            intent.putExtra("imgPath", adapter.paths.get(position));
            intent.putExtra("isVideo",false);
            adapter.activity.startActivity(intent);
        });
    }
}
