// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package player;

public class Timeline {
    public boolean isEmpty() {
        return true;
    }

    public Period getPeriodByUid(Object uid, Period period) {
        return period;
    }

    /** A period of the timeline. */
    public static class Period {
        public long positionInWindowUs;
    }
}
