/*
 * Parses an Encodings message: each tag 10 adds one SymbolSpec to inputEncodings_, each tag 18
 * adds one to outputEncodings_, and tag 24 sets preferredRole_. The local bit field records which
 * lists this call created. Only those lists are frozen with Collections.unmodifiableList once
 * reading stops, whether it ends normally or by an exception.
 */
package app.wire;

import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class RepeatedMessageParser extends ia.c_2 {
   @Override
   public final Object b(h_2 input, s_2 extensionRegistry) throws g0_2 {
      PairingProto.Encodings result = new PairingProto.Encodings();
      extensionRegistry.getClass();
      e2_2 defaultFields = e2_2.d;
      e2_2.a_2 unknownFields = new e2_2.a_2();
      boolean done = false;
      // Bit 1 marks inputEncodings_ as allocated here and bit 2 marks outputEncodings_. For
      // example, tags 10, 10, 18 leave the value 3, with two input entries and one output entry.
      int mutable_bitField0_ = 0;

      while(!done) {
         try {
            try {
               int tag;
               switch(tag = input.y()) {
               case 0:
                  done = true;
                  continue;
               case 10:
                  // The list is created only on the first tag 10, so later entries append to it
                  // instead of starting over. A field absent from the input keeps whatever list
                  // the constructor set.
                  if ((mutable_bitField0_ & 1) == 0) {
                     result.inputEncodings_ = new ArrayList<>();
                     mutable_bitField0_ |= 1;
                  }

                  result.inputEncodings_.add((PairingProto.SymbolSpec)input.p(PairingProto.SymbolSpec.PARSER, extensionRegistry));
                  continue;
               case 18:
                  if ((mutable_bitField0_ & 2) == 0) {
                     result.outputEncodings_ = new ArrayList<>();
                     mutable_bitField0_ |= 2;
                  }

                  result.outputEncodings_.add((PairingProto.SymbolSpec)input.p(PairingProto.SymbolSpec.PARSER, extensionRegistry));
                  continue;
               case 24:
                  result.preferredRole_ = input.i();
                  continue;
               default:
                  if (!unknownFields.t(tag, input)) {
                     done = true;
                  }
                  break;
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
            // Lists are wrapped on the failure path too, so the result attached to the exception
            // is read-only for the fields it collected.
            if ((mutable_bitField0_ & 1) != 0) {
               result.inputEncodings_ = Collections.unmodifiableList(result.inputEncodings_);
            }

            if ((mutable_bitField0_ & 2) != 0) {
               result.outputEncodings_ = Collections.unmodifiableList(result.outputEncodings_);
            }

            result.q_2 = unknownFields.build();
            throw t;
         }
      }

      if ((mutable_bitField0_ & 1) != 0) {
         result.inputEncodings_ = Collections.unmodifiableList(result.inputEncodings_);
      }

      if ((mutable_bitField0_ & 2) != 0) {
         result.outputEncodings_ = Collections.unmodifiableList(result.outputEncodings_);
      }

      result.q_2 = unknownFields.build();
      return result;
   }
}
