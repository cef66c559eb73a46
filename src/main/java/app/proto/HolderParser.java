/*
 * Reads a Holder message: field 1 is a scalar assigned directly, field 2 is an embedded
 * MainMessage parsed with MainMessage.PARSER, and other tags go to an e2_2.a_2 builder whose
 * output is stored in q_2 on every exit.
 */
package app.proto;

import app.proto.Messages.Holder;
import app.proto.Messages.MainMessage;
import ia.c_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class HolderParser extends c_2 {

    @Override
    public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
        Holder result = new Holder();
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
                    // Tag 18 is field 2 with wire type 2. If the field already holds a message
                    // from an earlier occurrence, its a() object is kept, the new MainMessage is
                    // passed to mergeFrom on it, and j() gives the stored value, following the
                    // wire-format rule that repeated embedded messages merge rather than replace.
                    case 18:
                        MainMessage.SummaryBuilder mainBuilder = null;
                        if (result.main != null) {
                            mainBuilder = result.main.a();
                        }
                        result.main = (MainMessage) input.p(MainMessage.PARSER, extensionRegistry);
                        if (mainBuilder != null) {
                            mainBuilder.mergeFrom((MainMessage) result.main);
                            result.main = mainBuilder.j();
                        }
                        break;
                    // Tag 8 is field 1 with wire type 0; a repeat overwrites.
                    case 8:
                        result.value = input.f();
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
