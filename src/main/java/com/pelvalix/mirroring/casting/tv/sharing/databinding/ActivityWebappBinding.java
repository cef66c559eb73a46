package com.pelvalix.mirroring.casting.tv.sharing.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.pelvalix.mirroring.casting.tv.sharing.R;

/** Binding of layout activity_webapp (written by hand: no binding generator here). */
public final class ActivityWebappBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View backBtn;
    public final TextView title;

    private ActivityWebappBinding(LinearLayout rootView, View backBtn, TextView title) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWebappBinding bind(View rootView) {
        View backBtn = rootView.findViewById(R.id.backBtn);
        TextView title = rootView.findViewById(R.id.title);
        if (backBtn == null || title == null) {
            throw new NullPointerException("Missing required view in activity_webapp");
        }
        return new ActivityWebappBinding((LinearLayout) rootView, backBtn, title);
    }
}
