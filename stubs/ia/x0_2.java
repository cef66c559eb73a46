// Stand-in for the protobuf-java runtime (renamed "ia" in this app): Message.
package ia;

public interface x0_2 extends a1_2, d1_2 {
    /** getDefaultInstanceForType */
    x0_2 c();

    /** Message.Builder */
    interface a_2 extends a1_2.a_2 {
        /** mergeFrom(Message) */
        a_2 A(x0_2 other);

        /** build */
        x0_2 build();

        /** buildPartial */
        x0_2 j();
    }
}
