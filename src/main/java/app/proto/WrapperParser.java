/*
 * Reads a Wrapper with a scalar count in field 1 and an embedded Detail in field 2, parsed through
 * Detail.PARSER; other tags go to an e2_2.a_2 builder whose output is stored in q_2 on every exit.
 */
package app.proto;

import app.proto.Messages.Detail;
import app.proto.Messages.Wrapper;
import ia.c_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class WrapperParser extends c_2 {

    @Override
    public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
        Wrapper result = new Wrapper();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        e2_2 defaultUnknownFields = e2_2.d;
        e2_2.a_2 unknownFieldsBuilder = new e2_2.a_2();
        boolean done = false;
        try {

            while (!done) {
                int tag = input.y();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 18 is field 2 with wire type 2. When detail is already set, the new
                    // Detail is merged into the existing one's a() object through mergeFrom, and
                    // j() provides the stored value instead of the new Detail replacing it.
                    case 18:
                        Detail.DetailBuilder detailBuilder = null;
                        if (result.detail != null) {
                            detailBuilder = result.detail.a();
                        }
                        result.detail = (Detail) input.p(Detail.PARSER, extensionRegistry);
                        if (detailBuilder != null) {
                            detailBuilder.mergeFrom((Detail) result.detail);
                            result.detail = detailBuilder.j();
                        }
                        break;
                    // Tag 8 is field 1 with wire type 0; a repeat overwrites.
                    case 8:
                        result.count = input.n();
                        break;
                    default:
                        if (!unknownFieldsBuilder.t(tag, input)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (g0_2 e2) {
            e2.c = result;
            throw e2;
        } catch (IOException e) {
            g0_2 parseError = new g0_2(e);
            parseError.c = result;
            throw parseError;
        } finally {
            // Runs on every exit, so a partial Wrapper attached to a thrown exception also gets
            // the builder output.
            result.q_2 = unknownFieldsBuilder.build();
        }
        return result;
    }
}
