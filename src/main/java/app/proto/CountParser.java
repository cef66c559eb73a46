/*
 * Reads a Count or Count2 message from an h_2 input by switching on each tag until tag 0 ends the
 * loop or the default branch's t call returns false. Tags without a case go to an e2_2.a_2
 * builder, whose build() result is stored in q_2 whether parsing succeeds or fails. Count2Parser
 * declares no checked exceptions and rethrows its failures unchecked.
 */
package app.proto;

import app.proto.Messages.Count;
import ia.c_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class CountParser extends c_2 {

    @Override
    public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
        Count result = new Count();
        // A null registry fails here, before any input is read.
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
                    // Tag 16 is field 2 with wire type 0 (2 << 3 | 0); the same field sent under
                    // another wire type, such as tag 18, falls to default. A repeated field 2
                    // overwrites the earlier value.
                    case 16:
                        result.value = input.n();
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

    public static final class Count2Parser extends ia.c_2
    {
      @Override
      public final Object b(h_2 input, s_2 registry) {
        try {
          app.proto.Messages.Count2 count = new app.proto.Messages.Count2();
          // getClass() throws NullPointerException on a null registry, matching the explicit check
          // in CountParser.
          registry.getClass();
          e2_2 emptyFields = e2_2.d;
          e2_2.a_2 fieldsBuilder = new e2_2.a_2();
          boolean done = false;
          while (!done) {
            try {
              try {
                // keeps the checked catch clauses below valid
                if (false) {
                  throw (g0_2) null;
                }
                int t = input.y();
                switch (t) {
                  case 0: 
                    done = true;
                    break;
                  case 8: 
                    count.total = input.n();
                
                    break;
                  default: 
                    if (!fieldsBuilder.t(t, input)) {
                      done = true; }
                    break;
                }
              }
              catch (ia.g0_2 ex)
              {
                ex.c = count;
                throw ex;
              }
              catch (IOException e)
              {
                ia.g0_2 ex = new ia.g0_2(e);
                ex.c = count;
                throw ex;
              }
            }
            catch (Throwable failure) {
              count.q_2 = fieldsBuilder.build();
              throw failure;
            }
          }
          count.q_2 = fieldsBuilder.build();
          return count;
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      }

      // rethrows a checked exception without declaring it
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original exception is thrown unchanged; the throw at the caller only marks that path as
        // ending.
        throw (T) thrown;
      }
    }
}
