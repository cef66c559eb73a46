/*
 * Launches the app behind a tapped game row. It logs an event and increments the shared
 * AppState.clickCount. It then asks the PackageManager for the launch intent of that game's
 * package name and starts it from the adapter's activity.
 */
package app.adapter;

import analytics.Analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import java.util.ArrayList;

import rb.AppState;
import rb.GameItem;

public final class GameItemClickListener implements View.OnClickListener {
    public final GamesListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        final GamesListAdapter adapter = this.adapter;
        final int position = this.position;
        Analytics.logEvent(adapter.activity, "gamesItemClick");
        // Exceptions from looking up or starting the package, such as an out-of-range position,
        // are caught and only printed. clickCount has already been incremented before any of them
        // can occur.
        try {
            AppState.clickCount++;
            Activity activity = adapter.activity;
            Context context = adapter.activity;
            PackageManager packageManager = context.getPackageManager();
            ArrayList<GameItem> arrayList = adapter.games;
            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(arrayList.get(position).packageName);
            activity.startActivity(launchIntentForPackage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GameItemClickListener(GamesListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
