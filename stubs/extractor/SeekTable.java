// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package extractor;

public interface SeekTable {
    long durationUs();

    boolean isSeekable();

    /** A seek map that cannot seek. */
    final class Unseekable implements SeekTable {
        private final long durationUs;

        public Unseekable(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long durationUs() {
            return durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }
    }
}
