// Stand-in for an unidentified library counter a copied lambda reads under its lock; nothing creates it.
package util;

public class Snapshot {
    public final Object lock = new Object();
    public int counter;

    /** Receives the counter. */
    public interface Callback {
        void onResult(int counter);
    }
}
