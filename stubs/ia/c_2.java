// Stand-in for the protobuf-java runtime (renamed "ia" in this app): AbstractParser.
package ia;

public abstract class c_2 implements n1_2 {
    @Override
    public abstract Object b(h_2 input, s_2 registry) throws g0_2;

    @Override
    public Object d(byte[] data) throws g0_2 {
        h_2 input = new h_2(data, 0, data.length);
        Object message = b(input, s_2.EMPTY);
        if (input.lastTag() != 0) {
            throw new g0_2("Protocol message end-group tag did not match expected tag.").d(message);
        }
        return message;
    }
}
