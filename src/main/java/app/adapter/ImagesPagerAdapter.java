/*
 * Serves the images screen's two tabs and is the base of the audio and video pager adapters, which
 * replace getItem only; the tab count of 2 and both tab titles come from here.
 */
package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.folders.ImagesFragment;
import app.folders.ImageFoldersFragment;

import com.pelvalix.mirroring.casting.tv.sharing.R;

/** The two tabs of the images screen: all files, and the files grouped by folder. */
public class ImagesPagerAdapter extends FragmentPagerAdapter {
    private final Context context;

    public ImagesPagerAdapter(FragmentManager fragmentManager, Context context) {
        // With this behavior only the tab on screen is resumed; the other stays at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the all-files tab; any other position gives the folders tab.
        return position == 0 ? new ImagesFragment() : new ImageFoldersFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.media_tab_all : R.string.media_tab_folders);
    }
}
