/*
 * Reads a ServerName, taking serverName_ from tag 10 (field 1, length-delimited) via x() and
 * passing every other nonzero tag to the unknown-field builder. Reading stops at tag 0 or when t
 * returns false. q_2 is filled from the unknown-field builder on both the normal and the failure
 * path.
 */
package app.wire;

import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class SingleBytesParser extends ia.c_2 {
   @Override
   public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
      PairingProto.ServerName result = new PairingProto.ServerName();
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
               // A repeated field 1 overwrites the earlier value, so the last one read wins.
               case 10:
                  result.serverName_ = input.x();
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
