// Stand-in for the protobuf-java runtime (renamed "ia" in this app): Parser.
package ia;

public interface n1_2<T> {
    /** parsePartialFrom(CodedInputStream, ExtensionRegistryLite) */
    Object b(h_2 input, s_2 registry) throws g0_2;

    /** parseFrom(byte[]) */
    Object d(byte[] data) throws g0_2;
}
