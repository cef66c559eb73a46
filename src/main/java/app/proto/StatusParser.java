/*
 * Reads a Messages.Entry from input by looping over ints from input.y(). Values 8, 24, 32 and 40
 * fill id, code, level and priority from input.n(), while 18 and 50 fill title and label from
 * input.x(). 0 ends the loop, and anything else goes to fieldsBuilder.t. fieldsBuilder.build() is
 * stored in entry.q_2 whether the loop finishes or fails.
 */
package app.proto;

import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class StatusParser extends ia.c_2
{
  @Override
  public final Object b(h_2 input, s_2 registry) {
    try {
      app.proto.Messages.Entry entry = new app.proto.Messages.Entry();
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
                // Each field keeps the last value read for its number, since a later read
                // overwrites an earlier one.
                entry.id = input.n();
                
                break;
              case 18: 
                entry.title = input.x();
                
                break;
              case 24: 
                entry.code = input.n();
                
                break;
              case 32: 
                entry.level = input.n();
                
                break;
              case 40: 
                entry.priority = input.n();
                
                break;
              case 50: 
                entry.label = input.x();
                
                break;
              default: 
                // An unmatched value that t rejects stops parsing, so any later input is left
                // unread.
                if (!fieldsBuilder.t(t, input)) {
                  done = true; }
                break;
            }
          }
          catch (ia.g0_2 ex)
          {
            ex.c = entry;
            throw ex;
          }
          catch (IOException e)
          {
            ia.g0_2 ex = new ia.g0_2(e);
            ex.c = entry;
            throw ex;
          }
        }
        catch (Throwable failure) {
          // Runs after the inner catch has attached entry, so the entry carried by the exception
          // also holds q_2.
          entry.q_2 = fieldsBuilder.build();
          throw failure;
        }
      }
      entry.q_2 = fieldsBuilder.build();
      return entry;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
