// Stand-in for ExoPlayer's FlagSet (com.google.android.exoplayer2.util.FlagSet): a set of int flags
// read by index. Also named listeners.FlagSet in other copies: this is the one class.
package support;

import java.util.Arrays;

public final class Flags {
    private final int[] flags;

    public Flags(int... flags) {
        this.flags = Arrays.stream(flags).distinct().toArray();
    }

    public int size() {
        return flags.length;
    }

    public int get(int index) {
        return flags[index];
    }
}
