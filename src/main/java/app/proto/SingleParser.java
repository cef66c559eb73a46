/*
 * Reads a Single whose only known field is an embedded Entry in field 2, parsed through
 * Entry.PARSER with the caller's registry; other tags go to an e2_2.a_2 builder whose output is
 * stored in q_2 on every exit.
 */
package app.proto;

import app.proto.Messages.Entry;
import app.proto.Messages.Single;
import ia.c_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class SingleParser extends c_2 {

    @Override
    public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
        Single result = new Single();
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
                    // Tag 18 is field 2 with wire type 2. A later occurrence is merged into an
                    // Entry already held: the new Entry goes to mergeFrom on the existing one's
                    // a() object, and j() supplies the field's value.
                    case 18:
                        Entry.EntryBuilder entryBuilder = null;
                        if (result.entry != null) {
                            entryBuilder = result.entry.a();
                        }
                        result.entry = (Entry) input.p(Entry.PARSER, extensionRegistry);
                        if (entryBuilder != null) {
                            entryBuilder.mergeFrom((Entry) result.entry);
                            result.entry = entryBuilder.j();
                        }
                        break;
                    default:
                        if (!unknownFieldsBuilder.t(tag, input)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (g0_2 e2) {
            // The partial Single, including any Entry set so far, is attached via c before
            // rethrowing.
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
