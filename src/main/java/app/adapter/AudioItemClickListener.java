/*
 * Handles a tap on one audio row. It logs an analytics event and asks AdManager to show an ad. In
 * the callback it hands over, it opens AudioPlayer with the row's file path under the "imgPath"
 * key.
 */
package app.adapter;

import analytics.Analytics;

import android.content.Intent;
import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.AudioPlayer;

import ads.AdManager;

public final class AudioItemClickListener implements View.OnClickListener {
    public final AudioListAdapter adapter;
    public final int position;

    public AudioItemClickListener(AudioListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent(adapter.activity, "audioItemClick");
        // The path is looked up in adapter.paths only when this callback runs, using the index
        // captured at bind time, so the list must still hold that index then.
        AdManager.getInstance().showAd(adapter.activity, () -> {
            Intent intent = new Intent(adapter.activity, AudioPlayer.class);
            intent.putExtra("imgPath", adapter.paths.get(position));
            adapter.activity.startActivity(intent);
        });
    }
}
