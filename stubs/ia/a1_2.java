// Stand-in for the protobuf-java runtime (renamed "ia" in this app): MessageLite.
package ia;

public interface a1_2 {
    /** getSerializedSize */
    int d();

    /** writeTo */
    void n(i_2 output);

    /** getDefaultInstanceForType */
    a1_2 c_5();

    /** MessageLite.Builder */
    interface a_2 {
        /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
        a_2 x(h_2 input, s_2 registry);

        a1_2 c_5();
    }
}
