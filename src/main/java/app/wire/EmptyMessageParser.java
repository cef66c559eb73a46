/*
 * Builds a PairingRequest that has no field case of its own, so every nonzero tag goes to the
 * unknown-field builder until tag 0 appears or t returns false. On failure the partly built
 * request is stored on the thrown g0_2 and still receives the unknown fields collected so far in
 * q_2.
 */
package app.wire;

import ia.d0_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class EmptyMessageParser extends ia.c_2 {
   @Override
   public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
      d0_2 result = new PairingProto.PairingRequest();
      // Throws NullPointerException right away if the registry is null, before any input is read.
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
