/*
 * Reads a Name message whose only known field, field 1 with wire type 2 (tag 10), is assigned to
 * value; other tags go to an e2_2.a_2 builder whose output is stored in q_2 on every exit.
 */
package app.proto;

import app.proto.Messages.Name;
import ia.c_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class NameParser extends c_2 {

    @Override
    public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
        Name result = new Name();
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
                    // A repeated tag 10 overwrites the earlier value, so the last occurrence wins.
                    case 10:
                        result.value = input.x();
                        break;
                    default:
                        if (!unknownFieldsBuilder.t(tag, input)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (g0_2 e2) {
            // Attaches the partial Name to the exception's c field, so a failure still carries
            // what was read.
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
