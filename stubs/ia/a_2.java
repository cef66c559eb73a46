// Stand-in for the protobuf-java runtime (renamed "ia" in this app): AbstractMessage.
package ia;

public abstract class a_2 implements x0_2 {

    /** AbstractMessage.Builder */
    public abstract static class a_3 implements x0_2.a_2 {
        /** newUninitializedMessageException */
        public static RuntimeException B(a1_2 message) {
            return new IllegalStateException("Message missing required fields: " + message.getClass().getName());
        }

        /** clone */
        public a_3 r_3() {
            throw new UnsupportedOperationException("clone");
        }

        /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
        public a_3 u_4(h_2 input, s_2 registry) {
            throw new UnsupportedOperationException("mergeFrom");
        }

        /** mergeFrom(Message) of another type: no reflection here. */
        public a_3 v_3(x0_2 other) {
            throw new IllegalArgumentException("mergeFrom(Message) can only merge messages of the same type.");
        }
    }
}
