/*
 * Runs one of three view or state updates, selected by kind. SearchFilter posts it through
 * runOnUiThread. The target must have the type its kind expects, or the cast throws.
 */
package app.tv;

import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.common.connection.ConnectionManager;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import app.remote.ScreenPageFragment;

public final class ViewVisibilityTask implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean visible;

    public ViewVisibilityTask(int kind, Object target, boolean visible) {
        this.kind = kind;
        this.target = target;
        this.visible = visible;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Kind 0 expects a StaticListAdapter and shows or hides the no-brand layout in
                // that adapter's activity.
                final StaticListAdapter adapter = (StaticListAdapter) target;
                adapter.activity.findViewById(R.id.layoutNoBrandFound).setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            }
            case 1: {
                // Kind 1 passes the flag to ConnectionManager.updateState as a state value instead
                // of toggling a view.
                ConnectionManager.updateState((ConnectionManager) target, visible);
                break;
            }
            default: {
                // Every other kind expects a ScreenPageFragment and toggles the same layout id
                // inside its host.
                final ScreenPageFragment fragment = (ScreenPageFragment) target;
                fragment.host.findViewById(R.id.layoutNoBrandFound).setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
