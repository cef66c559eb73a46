// Stand-in for ExoPlayer's AnalyticsListener under its shrunk name, with the shrunk event methods the
// copied lambdas call.
package a5;

public interface b_2 {
    void r0();

    void s0();

    void N0();

    void w0();

    void m();
}
