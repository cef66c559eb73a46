package tasks;

import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import roku.StaticListAdapter;

/**
 * A view change posted to the UI thread from a worker (a list filter). Kind 2: show the Roku
 * list's "nothing found" view when the filter left no row, hide it otherwise.
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public RunnableTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                StaticListAdapter adapter = (StaticListAdapter) target;
                adapter.activity.findViewById(R.id.layoutNoRokuFound).setVisibility(flag ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }
}
