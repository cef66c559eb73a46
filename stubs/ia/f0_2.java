// Stand-in for the protobuf-java runtime (renamed "ia" in this app): Internal.
package ia;

public final class f0_2 {
    private f0_2() {
    }

    /** EnumLite */
    public interface a_2 {
        /** getNumber */
        int a();
    }
}
