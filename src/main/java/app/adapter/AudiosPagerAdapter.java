package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.folders.AudioFragment;
import app.folders.AudioFoldersFragment;

/** The two tabs of the audios screen: all files, and the files grouped by folder. */
public final class AudiosPagerAdapter extends ImagesPagerAdapter {
    public AudiosPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, context);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new AudioFragment() : new AudioFoldersFragment();
    }
}
