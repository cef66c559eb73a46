// Stand-in for datatransport's LogEventDropped (transport-runtime) under the name the copies use: a is
// the drop reason, c its number.
package r4;

public final class c_2 {
    private c_2() {}

    public enum a_2 {
        INVALID_PAYLOD(5);

        public final int c;

        a_2(int number) {
            this.c = number;
        }
    }
}
