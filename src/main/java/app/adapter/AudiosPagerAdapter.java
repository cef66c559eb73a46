package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.folders.AudioFragment;
import app.folders.AudioFoldersFragment;

import com.pelvalix.mirroring.casting.tv.sharing.R;

/** The two tabs of the audios screen: all files, and the files grouped by folder. */
public final class AudiosPagerAdapter extends FragmentPagerAdapter {
    private final Context context;

    public AudiosPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new AudioFragment() : new AudioFoldersFragment();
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
