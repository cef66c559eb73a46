/*
 * Reads a Pair holding two embedded messages, an Entry in field 2 and a Record in field 1, each
 * parsed through its own PARSER with the same registry; other tags go to an e2_2.a_2 builder whose
 * output is stored in q_2 on every exit.
 */
package app.proto;

import app.proto.Messages.Entry;
import app.proto.Messages.Pair;
import app.proto.Messages.Record;
import ia.c_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class PairParser extends c_2 {

    @Override
    public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
        Pair result = new Pair();
        // A null registry fails before any input is read.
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
                    // Tag 18 is field 2 with wire type 2. A second occurrence is merged into the
                    // first: the existing Entry's a() object receives the newly parsed Entry via
                    // mergeFrom, and j() gives the value stored back.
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
                    // Tag 10 is field 1 with wire type 2 and follows the same merge steps for
                    // Record.
                    case 10:
                        Record.RecordBuilder recordBuilder = null;
                        if (result.record != null) {
                            recordBuilder = result.record.a();
                        }
                        result.record = (Record) input.p(Record.PARSER, extensionRegistry);
                        if (recordBuilder != null) {
                            recordBuilder.mergeFrom((Record) result.record);
                            result.record = recordBuilder.j();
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
