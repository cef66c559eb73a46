/*
 * Parses a ClientRole in which tag 10 (field 1, length-delimited) holds a nested SymbolSpec read
 * with SymbolSpec.PARSER and the same registry, and tag 16 (field 2, varint) sets roleType_.
 * Unknown tags are kept in the unknown-field builder and built into q_2 on both success and
 * failure.
 */
package app.wire;

import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class ReferenceMessageParser extends ia.c_2 {
   @Override
   public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
      PairingProto.ClientRole result = new PairingProto.ClientRole();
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
                  PairingProto.SymbolSpec.Builder subBuilder = null;
                  // A second occurrence of field 1 does not replace the first. The builder taken
                  // from the existing SymbolSpec has the new one merged into it with mergeFrom,
                  // and its j() result becomes symbolSpec_, so two field-1 entries yield one
                  // combined SymbolSpec.
                  if (result.symbolSpec_ != null) {
                     subBuilder = result.symbolSpec_.a();
                  }

                  result.symbolSpec_ = (PairingProto.SymbolSpec)input.p(PairingProto.SymbolSpec.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(result.symbolSpec_);
                     result.symbolSpec_ = subBuilder.j();
                  }
                  continue;
               case 16:
                  result.roleType_ = input.i();
                  continue;
               default:
                  if (!unknownFields.t(tag, input)) {
                     done = true;
                  }
                  break;
               }
            } catch (g0_2 e) {
               // Both parse errors and wrapped I/O errors carry the partly filled ClientRole in c
               // before being rethrown.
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
