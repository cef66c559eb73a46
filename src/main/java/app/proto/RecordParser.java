/*
 * Reads a Record with nine known fields into its named members; other tags go to an e2_2.a_2
 * builder whose output is stored in q_2 whether parsing succeeds or fails.
 */
package app.proto;

import app.proto.Messages.Record;
import ia.c_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class RecordParser extends c_2 {

    @Override
    public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
        Record result = new Record();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        e2_2 defaultUnknownFields = e2_2.d;
        e2_2.a_2 unknownFieldsBuilder = new e2_2.a_2();
        boolean done = false;
        try {

            while (!done) {
                int tag = input.y();
                // Each tag is field number << 3 | wire type: 82, 98 and 34 are fields 10, 12 and 4
                // with wire type 2; 104, 64, 56, 24, 16 and 8 are fields 13, 8, 7, 3, 2 and 1 with
                // wire type 0. Field numbers without a case, such as 5, fall to default.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 82:
                        result.seventh = input.x();
                        break;
                    case 98:
                        result.eighth = input.x();
                        break;
                    case 104:
                        result.ninth = input.n();
                        break;
                    case 64:
                        result.sixth = input.n();
                        break;
                    case 56:
                        result.fifth = input.n();
                        break;
                    case 34:
                        result.fourth = input.x();
                        break;
                    case 24:
                        result.third = input.n();
                        break;
                    case 16:
                        result.second = input.n();
                        break;
                    case 8:
                        result.first = input.n();
                        break;
                    default:
                        // When t returns false the loop stops and the fields read so far are
                        // returned.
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
