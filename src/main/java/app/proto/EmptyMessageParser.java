/*
 * Reads an EmptyMessage, which has no known fields: every tag except 0 is handed to an e2_2.a_2
 * builder, and its build() result is stored in q_2 whether parsing ends normally or by exception.
 */
package app.proto;

import app.proto.Messages.EmptyMessage;
import ia.c_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class EmptyMessageParser extends c_2 {

    @Override
    public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
        EmptyMessage result = new EmptyMessage();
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
                    default:
                        // A false return from t ends the loop early; the message read so far is
                        // still returned.
                        if (!unknownFieldsBuilder.t(tag, input)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (g0_2 e2) {
            // The partial message is attached via c before rethrowing.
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
