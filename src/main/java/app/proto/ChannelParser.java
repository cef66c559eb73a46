/*
 * Reads a Messages.Channel from input by looping on ints from input.y(). 0 ends the loop, 8 and 16
 * fill id and kind from input.n(), and any other value goes with the input to fieldsBuilder.t.
 * Once the loop stops, whatever fieldsBuilder gathered is built into channel.q_2, whether it
 * stopped normally or through an exception.
 */
package app.proto;

import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class ChannelParser extends ia.c_2
{
  @Override
  public final Object b(h_2 input, s_2 registry) {
    try {
      app.proto.Messages.Channel channel = new app.proto.Messages.Channel();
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
                channel.id = input.n();
                
                break;
              case 16: 
                channel.kind = input.n();
                
                break;
              default: 
                if (!fieldsBuilder.t(t, input)) {
                  done = true; }
                break;
            }
          }
          catch (ia.g0_2 ex)
          {
            // Attaching the partly filled channel lets the caller of a failed parse see the fields
            // read before the error.
            ex.c = channel;
            throw ex;
          }
          catch (IOException e)
          {
            ia.g0_2 ex = new ia.g0_2(e);
            ex.c = channel;
            throw ex;
          }
        }
        catch (Throwable failure) {
          // Runs after the inner catch has set ex.c, so the channel attached to the exception also
          // gets its q_2.
          channel.q_2 = fieldsBuilder.build();
          throw failure;
        }
      }
      channel.q_2 = fieldsBuilder.build();
      return channel;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
