/*
 * Mic button view that inflates the orb and icon layout. On focus it animates the orb to a zoom
 * fraction taken from resources, and back to 1 when focus leaves. Both the constructor and the
 * focus handler read an int stored under themeKey from the app's shared preferences, opening them
 * lazily on the shared PreferenceStore if they are not set yet. A non-zero value makes Glide load
 * mic_stv.png from a folder under the app's files directory; otherwise the bundled mic drawable is
 * used.
 */
package com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import app.prefs.PreferenceStore;

/**
 * Speech orb button. It animates the scale of the orb when focused and shows either
 * the themed or the default mic icon.
 */
@SuppressWarnings("WeakerAccess")
public class SpeechOrbView extends FrameLayout {
    /**
     * Used as the preference key exactly as written, including the space.
     */
    public String themeKey = "theme key";
    public View orb;
    public final float focusedZoom;
    public ImageView icon;

    public SpeechOrbView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.speech_orbit, this, true);
        orb = root.findViewById(R.id.speech_orb);
        icon = root.findViewById(R.id.speech_icon);
        setFocusable(true);
        // Turning off child clipping lets the scaled-up orb draw past this frame's bounds.
        setClipChildren(false);
        Resources res = context.getResources();
        // getFraction with base and pbase of 1 returns the fraction as a plain multiplier, so a
        // value of 120% becomes 1.2.
        focusedZoom = res.getFraction(R.fraction.speech_orb_focused_zoom, 1, 1);
        float maxLevelZoom = res.getFraction(R.fraction.speech_orb_max_level_zoom, 1, 1);
        int defaultOrbColor = res.getColor(R.color.appblue);
        int soundLevelBarColor = res.getColor(R.color.purple_500);

        int activatedElevation = res.getDimensionPixelSize(R.dimen.button_elevation_activated);
        int defaultElevation = res.getDimensionPixelSize(R.dimen.button_elevation);


        // a non-zero theme value loads the mic icon from the theme folder
        PreferenceStore store = PreferenceStore.instance;
        Context themeContext = this.getContext();
        // The preferences are opened only once, in whichever of the constructor or a focus gain
        // runs first; later reads reuse store.prefs. Mode 0 is private mode.
        if (store.prefs == null) {
            store.prefs = themeContext.getSharedPreferences(themeContext.getString(R.string.app_pref_name), 0);
        }
        if (store.prefs.getInt(themeKey, 0) != 0) {
            // The path is built from the files directory plus the stored folder; for example, a
            // folder "ocean" gives <filesDir>/ocean/mic_stv.png.
            Glide.with(this.getContext()).load(this.getContext()
                    .getFilesDir() + "/" + store.prefs.getString("theme_pref_folder", "/") + "/mic_stv.png").into(icon);
        } else {
            // Only this default branch sets colour, scale and elevation; a themed icon keeps
            // whatever the inflated layout gave it.
            icon.setImageResource(R.drawable.aa_mic);
            setOrbColor(defaultOrbColor);
            orb.setScaleX(1f);
            orb.setScaleY(1f);
            icon.setElevation(defaultElevation);
            orb.setElevation(defaultElevation);
        }
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Gaining focus zooms to focusedZoom and losing focus returns to 1, each over 200 ms.
        float scale = gainFocus ? focusedZoom : 1f;
        orb.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
        // The icon is reloaded on every focus gain, which picks up a theme value changed since
        // construction; losing focus leaves the icon as it was.
        if (gainFocus) {
            PreferenceStore store = PreferenceStore.instance;
            Context themeContext = this.getContext();
            if (store.prefs == null) {
                store.prefs = themeContext.getSharedPreferences(themeContext.getString(R.string.app_pref_name), 0);
            }
            if (store.prefs.getInt(themeKey, 0) != 0) {
                Glide.with(this.getContext()).load(this.getContext()
                        .getFilesDir() + "/" + store.prefs.getString("theme_pref_folder", "/") + "/mic_stv.png").into(icon);
            } else {
                icon.setImageResource(R.drawable.aa_mic);
            }
        }
    }

    public void setOrbColor(int color) {
        // Only a GradientDrawable background can be recoloured; any other background is left
        // unchanged.
        if ((orb.getBackground() instanceof GradientDrawable)) {
            ((GradientDrawable) orb.getBackground()).setColor(color);
        }
    }

    public void setSoundLevel(int level) {

    }
}
