package com.pelvalix.mirroring.casting.tv.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.pelvalix.mirroring.casting.tv.sharing.R;

/** Binding of layout clipboard, one address row (written by hand: no binding generator here). */
public final class ClipboardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView addressText;
    public final View button;
    public final View copyButton;

    private ClipboardBinding(LinearLayout rootView, TextView addressText, View button, View copyButton) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.button = button;
        this.copyButton = copyButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates a row with [parent]'s layout params; the caller adds it. */
    public static ClipboardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.clipboard, parent, false);
        return bind(root);
    }

    public static ClipboardBinding bind(View rootView) {
        TextView addressText = rootView.findViewById(R.id.addressText);
        View button = rootView.findViewById(R.id.button);
        View copyButton = rootView.findViewById(R.id.copyButton);
        if (addressText == null || button == null || copyButton == null) {
            throw new NullPointerException("Missing required view in clipboard");
        }
        return new ClipboardBinding((LinearLayout) rootView, addressText, button, copyButton);
    }
}
