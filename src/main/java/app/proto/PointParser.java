/*
 * Reads a Point from tag 8 into x and tag 16 into y, fields 1 and 2 with wire type 0; other tags
 * go to an e2_2.a_2 builder whose output is stored in q_2 on every exit.
 */
package app.proto;

import app.proto.Messages.Point;
import ia.c_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class PointParser extends c_2 {

    @Override
    public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
        Point result = new Point();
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
                    // A field absent from the input keeps the value the new Point started with; a
                    // repeated one overwrites.
                    case 16:
                        result.y = input.i();
                        break;
                    case 8:
                        result.x = input.i();
                        break;
                    default:
                        if (!unknownFieldsBuilder.t(tag, input)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (g0_2 e2) {
            // The partial Point is attached via c, so a failure still carries the fields read so
            // far.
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
