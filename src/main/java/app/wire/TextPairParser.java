/*
 * Builds a ServiceInfo from the input, assigning each length-delimited field with x() as it
 * arrives, so a repeated field keeps only its last value. Tags other than 0, 10 and 18 go to the
 * unknown-field builder, and t returning false stops the loop just as tag 0 does. q_2 receives the
 * built unknown fields on success and on failure.
 */
package app.wire;

import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

/**
 * Reads ServiceInfo: field 1 is clientName and field 2 is serviceName, both length-delimited.
 */
public final class TextPairParser extends ia.c_2 {
   @Override
   public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
      PairingProto.ServiceInfo result = new PairingProto.ServiceInfo();
      // Throws NullPointerException immediately for a null registry.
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
                  result.clientName_ = input.x();
                  continue;
               case 18:
                  result.serviceName_ = input.x();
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
