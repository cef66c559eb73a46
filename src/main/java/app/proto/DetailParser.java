package app.proto;

import ia.c_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class DetailParser extends c_2 {

    @Override
    public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
        Detail __result = new Detail();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        e2_2 defaultUnknownFields = e2_2.d;
        e2_2.a_2 unknownFieldsBuilder = new e2_2.a_2();
        boolean done = false;
        try {

            // Tags 10, 18, 34, 42 and 50 are fields 1, 2, 4, 5 and 6 with wire type 2. 24 = (3 <<
            // 3) | 0 is field 3 as a varint.
            final int i = 42;
            final int i2 = 34;
            final int i3 = 24;
            final int i4 = 18;
            final int i5 = 10;
            final int i6 = 50;
            while (!done) {
                int tag = input.y();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case i6:
                        __result.sixth = input.x();
                        break;
                    case i:
                        __result.fifth = input.x();
                        break;
                    case i2:
                        __result.fourth = input.x();
                        break;
                    case i3:
                        __result.third = input.n();
                        break;
                    case i4:
                        __result.second = input.x();
                        break;
                    case i5:
                        __result.first = input.x();
                        break;
                    default:
                        if (!unknownFieldsBuilder.t(tag, input)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (g0_2 e2) {
            // g0_2 is caught first, so it is rethrown unwrapped with the partly filled result
            // attached.
            e2.c = __result;
            throw e2;
        } catch (IOException e) {
            // Any other IOException is wrapped, so only g0_2 leaves the method, as declared.
            g0_2 __shimError = new g0_2(e);
            __shimError.c = __result;
            throw __shimError;
        } finally {
            __result.q_2 = unknownFieldsBuilder.build();
        }
        return __result;
    }
}
