// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package v6;

import b6.n0_2;

import com.google.common.collect.Ordering;
import n8.m0_2;

/** DefaultTrackSelector. */
public final class c_2 {
    private c_2() {}

    /** Ordering of format values. */
    public static Ordering<Integer> d;

    /** Parameters. */
    public static class c_3 {
    }

    /** TextTrackInfo. */
    public static final class f_2 {
        public final int rendererIndex;
        public final n0_2 trackGroup;
        public final int trackIndex;
        public final c_3 parameters;
        public final int formatSupport;
        public final String selectedAudioLanguage;

        public f_2(int rendererIndex, n0_2 trackGroup, int trackIndex, c_3 parameters, int formatSupport, String selectedAudioLanguage) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.selectedAudioLanguage = selectedAudioLanguage;
        }
    }

    /** TrackInfo. */
    public static final class g_2 {
        private g_2() {}

        /** TrackInfo.Factory. */
        public interface a_2 {
            m0_2 b(int rendererIndex, n0_2 trackGroup, int[] formatSupports);
        }
    }
}
