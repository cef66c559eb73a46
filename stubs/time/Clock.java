// Stand-in for datatransport's Clock (transport-runtime).
package time;

public interface Clock {
    long getTime();
}
