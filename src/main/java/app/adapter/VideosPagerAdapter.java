package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.folders.VideosFragment;
import app.folders.VideoFoldersFragment;

/** The two tabs of the videos screen: all files, and the files grouped by folder. */
public final class VideosPagerAdapter extends ImagesPagerAdapter {
    public VideosPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, context);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new VideosFragment() : new VideoFoldersFragment();
    }
}
