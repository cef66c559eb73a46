/*
 * Reads a Report with scalar fields 1 and 2 and an embedded Count in field 3 parsed through
 * Count.PARSER; other tags go to an e2_2.a_2 builder whose output is stored in q_2 on every exit.
 */
package app.proto;

import app.proto.Messages.Count;
import app.proto.Messages.Report;
import ia.c_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class ReportParser extends c_2 {

    @Override
    public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
        Report result = new Report();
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
                    // Tag 26 is field 3 with wire type 2 (3 << 3 | 2). If a Count is already set,
                    // the a() object taken from it merges the new Count through mergeFrom and j()
                    // gives the stored value, so repeated occurrences combine instead of
                    // replacing.
                    case 26:
                        Count.CountBuilder countBuilder = null;
                        if (result.count != null) {
                            countBuilder = result.count.a();
                        }
                        result.count = (Count) input.p(Count.PARSER, extensionRegistry);
                        if (countBuilder != null) {
                            countBuilder.mergeFrom((Count) result.count);
                            result.count = countBuilder.j();
                        }
                        break;
                    // Tags 16 and 8 are fields 2 and 1 with wire type 0; repeats overwrite.
                    case 16:
                        result.second = input.n();
                        break;
                    case 8:
                        result.first = input.n();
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
            result.q_2 = unknownFieldsBuilder.build();
        }
        return result;
    }
}
