/*
 * Fills a SymbolSpec from the input: tag 8 (field 1, varint) sets symbolType_ through i(), and tag
 * 16 (field 2, varint) sets symbolLength_ through z(). Other tags go to the unknown-field builder.
 * Tag 0, or a false result from t, ends the loop, after which the unknown fields are built into
 * q_2.
 */
package app.wire;

import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class IntPairParser extends ia.c_2 {
   @Override
   public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
      PairingProto.SymbolSpec result = new PairingProto.SymbolSpec();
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
               // If field 1 appears more than once, the later value overwrites the earlier one,
               // and field 2 behaves the same way.
               case 8:
                  result.symbolType_ = input.i();
                  continue;
               case 16:
                  result.symbolLength_ = input.z();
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
