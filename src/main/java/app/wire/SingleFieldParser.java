/*
 * Reads a SecretAck whose only known field is tag 10 (field 1, length-delimited), stored in
 * secret_ through g(). All other nonzero tags are kept as unknown fields and built into q_2. Tag
 * 0, or a false result from t, ends the loop.
 */
package app.wire;

import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class SingleFieldParser extends ia.c_2 {
   @Override
   public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
      PairingProto.SecretAck result = new PairingProto.SecretAck();
      // Fails with NullPointerException at once when the registry is null.
      extensionRegistry.getClass();
      e2_2 defaultFields = e2_2.d;
      e2_2.a_2 unknownFields = new e2_2.a_2();
      boolean done = false;

      while(!done) {
         try {
            try {
               int tag;
               switch(tag = input.y()) {
               case 0:
                  done = true;
                  continue;
               case 10:
                  result.secret_ = input.g();
                  continue;
               default:
                  if (!unknownFields.t(tag, input)) {
                     done = true;
                  }
                  continue;
               }
            } catch (g0_2 e) {
               e.c = result;
               throw e;
            } catch (IOException ioException) {
               g0_2 e = new g0_2(ioException);
               e.c = result;
               throw e;
            }
         } catch (Throwable t) {
            result.q_2 = unknownFields.build();
            throw t;
         }
      }

      result.q_2 = unknownFields.build();
      return result;
   }
}
