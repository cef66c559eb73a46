package utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves a small gap around every cell of a media grid. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACING_DP = 4;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = Math.round(SPACING_DP * view.getResources().getDisplayMetrics().density);
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
