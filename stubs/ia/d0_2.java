// Stand-in for the protobuf-java runtime (renamed "ia" in this app): GeneratedMessageV3 with its
// Builder and FieldAccessorTable. Serialisation goes through each message's own d()/n(); there is
// no reflection (field accessors and setField are not backed by a schema).
package ia;

import java.nio.charset.StandardCharsets;

public abstract class d0_2 extends a_2 {
    /** unknownFields */
    public e2_2 q_2;
    /** memoizedHashCode */
    public int c;
    /** memoizedSize */
    public int d = -1;

    public d0_2() {
        q_2 = e2_2.d;
    }

    public d0_2(b_2 builder) {
        q_2 = builder.x;
    }

    /** internalGetFieldAccessorTable */
    public f_2 T() {
        throw new UnsupportedOperationException("field accessors");
    }

    /** newBuilderForType(BuilderParent) */
    public x0_2.a_2 V(d0_2$a parent) {
        return e();
    }

    /** toBuilder */
    public abstract x0_2.a_2 a();

    /** isInitialized */
    public boolean b() {
        return true;
    }

    /** getDefaultInstanceForType */
    @Override
    public abstract x0_2 c();

    @Override
    public a1_2 c_5() {
        return c();
    }

    /** getSerializedSize */
    @Override
    public int d() {
        return q_2.d();
    }

    /** newBuilderForType */
    public abstract x0_2.a_2 e();

    /** getUnknownFields */
    public e2_2 l() {
        return q_2;
    }

    /** writeTo */
    @Override
    public void n(i_2 output) {
        q_2.n(output);
    }

    /** getParserForType */
    public abstract n1_2 q();

    /** toByteArray */
    public final byte[] E() {
        i_2 output = new i_2(d());
        n(output);
        return output.toByteArray();
    }

    /** computeStringSize for a field holding a String or a ByteString */
    public static int N(int field, Object value) {
        int length = value instanceof String
                ? ((String) value).getBytes(StandardCharsets.UTF_8).length
                : ((g_2) value).size();
        return i_2.tagSize(field) + i_2.varintSize(length) + length;
    }

    /** writeString for a field holding a String or a ByteString */
    public static void W(i_2 output, int field, Object value) {
        output.N(field, value instanceof String ? g_2.j((String) value) : (g_2) value);
    }

    /** GeneratedMessageV3.Builder */
    public abstract static class b_2 extends ia.a_2.a_3 implements d1_2 {
        /** unknownFields */
        public e2_2 x = e2_2.d;

        public b_2() {
        }

        public b_2(d0_2$a parent) {
        }

        /** onBuilt */
        public void N() {
        }

        /** onChanged */
        public void Q() {
        }

        @Override
        public x0_2.a_2 A(x0_2 other) {
            return v_3(other);
        }

        /** setField */
        public b_2 D_2(o_2.f_2 field, Object value) {
            throw new UnsupportedOperationException("setField");
        }

        /** clone: a new builder holding what this one holds. */
        public b_2 E_2() {
            return (b_2) ((d0_2) c()).e().A(j());
        }

        /** internalGetFieldAccessorTable */
        public f_2 I() {
            throw new UnsupportedOperationException("field accessors");
        }

        /** mergeUnknownFields */
        public b_2 J(e2_2 unknownFields) {
            x = x.merge(unknownFields);
            Q();
            return this;
        }

        /** setUnknownFields */
        public x0_2.a_2 P(e2_2 unknownFields) {
            x = unknownFields;
            Q();
            return this;
        }

        /** addRepeatedField */
        public b_2 S_2(o_2.f_2 field, Object value) {
            throw new UnsupportedOperationException("addRepeatedField");
        }

        /** setUnknownFields */
        public b_2 T_2(e2_2 unknownFields) {
            x = unknownFields;
            Q();
            return this;
        }

        @Override
        public x0_2 build() {
            x0_2 message = j();
            if (message instanceof d0_2 && !((d0_2) message).b()) {
                throw B(message);
            }
            return message;
        }

        /** getDefaultInstanceForType */
        public abstract x0_2 c();

        @Override
        public a1_2 c_5() {
            return c();
        }

        @Override
        public Object clone() {
            return E_2();
        }

        /** getDescriptorForType */
        public o_2.a_2 g() {
            throw new UnsupportedOperationException("descriptor");
        }

        /** setField */
        public x0_2.a_2 i(o_2.f_2 field, Object value) {
            return S_2(field, value);
        }

        /** addRepeatedField */
        public x0_2.a_2 k(o_2.f_2 field, Object value) {
            return D_2(field, value);
        }

        @Override
        public a1_2.a_2 x(h_2 input, s_2 registry) {
            return u_4(input, registry);
        }

        /** mergeUnknownFields */
        public void y(e2_2 unknownFields) {
            J(unknownFields);
        }

        /** isInitialized */
        public boolean b() {
            return true;
        }
    }

    /** FieldAccessorTable: kept for the generated code's calls; no reflection is done with it. */
    public static final class f_2 {
        public final o_2.a_2 descriptor;
        public final String[] camelCaseNames;

        public f_2(o_2.a_2 descriptor, String[] camelCaseNames) {
            this.descriptor = descriptor;
            this.camelCaseNames = camelCaseNames;
        }

        /** ensureFieldAccessorsInitialized */
        public f_2 c(Class<?> messageClass, Class<?> builderClass) {
            return this;
        }
    }
}
