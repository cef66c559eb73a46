/*
 * Reads a Messages.Flag from input, where each int from input.y() picks a branch. 8 sets
 * flag.enabled from input.f(), 0 stops, and any other value goes to fieldsBuilder.t, whose false
 * result also stops the loop. fieldsBuilder.build() lands in flag.q_2 on both the normal and the
 * failing exit.
 */
package app.proto;

import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class FlagParser extends ia.c_2
{
  @Override
  public final Object b(h_2 input, s_2 registry) {
    try {
      app.proto.Messages.Flag flag = new app.proto.Messages.Flag();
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
                // If 8 appears more than once, each later read overwrites enabled, so the last one
                // wins.
                flag.enabled = input.f();
                
                break;
              default: 
                if (!fieldsBuilder.t(t, input)) {
                  done = true; }
                break;
            }
          }
          catch (ia.g0_2 ex)
          {
            ex.c = flag;
            throw ex;
          }
          catch (IOException e)
          {
            // IO errors reach the caller as g0_2 with the flag attached.
            ia.g0_2 ex = new ia.g0_2(e);
            ex.c = flag;
            throw ex;
          }
        }
        catch (Throwable failure) {
          flag.q_2 = fieldsBuilder.build();
          throw failure;
        }
      }
      flag.q_2 = fieldsBuilder.build();
      return flag;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
