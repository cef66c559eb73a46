/*
 * Reads a Detail or Detail2 message from an h_2 input: each tag is matched against the known
 * fields' tags, recognised values are assigned to the result, and anything else goes to an
 * e2_2.a_2 builder whose build() result is stored in q_2 on success and on failure. Detail2Parser
 * follows the same loop but declares no checked exceptions and rethrows its failures unchecked.
 */
package app.proto;

import app.proto.Messages.Detail;
import ia.c_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class DetailParser extends c_2 {

    @Override
    public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
        Detail result = new Detail();
        // Fails on a null registry before reading any input.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        e2_2 defaultUnknownFields = e2_2.d;
        e2_2.a_2 unknownFieldsBuilder = new e2_2.a_2();
        boolean done = false;
        try {

            while (!done) {
                int tag = input.y();
                // The cases can arrive in any order because each tag is field number << 3 | wire
                // type: 50, 42, 34, 18 and 10 are fields 6, 5, 4, 2 and 1 with wire type 2, and 24
                // is field 3 with wire type 0. A repeated tag overwrites the earlier value.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 50:
                        result.sixth = input.x();
                        break;
                    case 42:
                        result.fifth = input.x();
                        break;
                    case 34:
                        result.fourth = input.x();
                        break;
                    case 24:
                        result.third = input.n();
                        break;
                    case 18:
                        result.second = input.x();
                        break;
                    case 10:
                        result.first = input.x();
                        break;
                    default:
                        // When t returns false the loop stops at that tag, and the fields read so
                        // far are returned as the result.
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

    public static final class Detail2Parser extends ia.c_2
    {
      @Override
      public final Object b(h_2 input, s_2 registry) {
        try {
          app.proto.Messages.Detail2 detail = new app.proto.Messages.Detail2();
          // Throws NullPointerException on a null registry, like the explicit check in
          // DetailParser.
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
                // Tags 8, 16, 32, 40, 48, 56 and 64 are fields 1, 2, 4, 5, 6, 7 and 8 with wire
                // type 0, and 26 is field 3 with wire type 2 (3 << 3 | 2). Field 3 sent with wire
                // type 0, tag 24, goes to default.
                switch (t) {
                  case 0: 
                    done = true;
                    break;
                  case 8: 
                    detail.id = input.z();
                
                    break;
                  case 16: 
                    detail.number = input.z();
                
                    break;
                  case 26: 
                    detail.note = input.x();
                
                    break;
                  case 32: 
                    detail.score = input.z();
                
                    break;
                  case 40: 
                    detail.rank = input.z();
                
                    break;
                  case 48: 
                    detail.total = input.z();
                
                    break;
                  case 56: 
                    detail.offset = input.z();
                
                    break;
                  case 64: 
                    detail.ratio = input.f();
                
                    break;
                  default: 
                    if (!fieldsBuilder.t(t, input)) {
                      done = true; }
                    break;
                }
              }
              catch (ia.g0_2 ex)
              {
                ex.c = detail;
                throw ex;
              }
              catch (IOException e)
              {
                ia.g0_2 ex = new ia.g0_2(e);
                ex.c = detail;
                throw ex;
              }
            }
            catch (Throwable failure) {
              detail.q_2 = fieldsBuilder.build();
              throw failure;
            }
          }
          detail.q_2 = fieldsBuilder.build();
          return detail;
        } catch (Throwable undeclared) {
          // Lets checked g0_2 failures leave a method that declares none.
          throw rethrow(undeclared);
        }
      }

      // rethrows a checked exception without declaring it
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException and the cast is erased, the exception object
        // is thrown unchanged with no cast check.
        throw (T) thrown;
      }
    }
}
