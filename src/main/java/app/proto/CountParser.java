package app.proto;

import ia.c_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class CountParser extends c_2 {

    @Override
    public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
        Count __result = new Count();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        e2_2 defaultUnknownFields = e2_2.d;
        e2_2.a_2 unknownFieldsBuilder = new e2_2.a_2();
        boolean done = false;
        try {

            // 16 = (2 << 3) | 0 is field 2 as a varint. There is no case for field 1, so tag 8 is
            // kept among the unknown fields.
            final int i = 16;
            while (!done) {
                int tag = input.y();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case i:
                        // If tag 16 repeats, the last value wins.
                        __result.value = input.n();
                        break;
                    default:
                        if (!unknownFieldsBuilder.t(tag, input)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (g0_2 e2) {
            e2.c = __result;
            throw e2;
        } catch (IOException e) {
            g0_2 __shimError = new g0_2(e);
            __shimError.c = __result;
            throw __shimError;
        } finally {
            __result.q_2 = unknownFieldsBuilder.build();
        }
        return __result;
    }
}
