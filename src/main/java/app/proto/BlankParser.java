/*
 * Reads a Messages.Blank from input by looping over ints from input.y(): 0 stops the loop, and
 * every other value goes with the input to fieldsBuilder.t. The result of fieldsBuilder.build() is
 * stored in the message's q_2 field, both on success and before any failure is passed on.
 */
package app.proto;

import ia.d0_2;
import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class BlankParser extends ia.c_2
{
  @Override
  public final Object b(h_2 input, s_2 registry) {
    try {
      d0_2 message = new Messages.Blank();
      // Throws NullPointerException when registry is null, so a null registry fails before any
      // input is read.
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
              default: 
                // A false result from t ends parsing the same way a 0 does.
                if (!fieldsBuilder.t(t, input)) {
                  done = true; }
                break;
            }
          }
          catch (ia.g0_2 ex)
          {
            ex.c = message;
            throw ex;
          }
          catch (IOException e)
          {
            ia.g0_2 ex = new ia.g0_2(e);
            ex.c = message;
            throw ex;
          }
        }
        catch (Throwable failure) {
          message.q_2 = fieldsBuilder.build();
          throw failure;
        }
      }
      message.q_2 = fieldsBuilder.build();
      return message;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
