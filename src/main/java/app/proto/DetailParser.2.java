package app.proto;

import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

/**
 * Builds a Messages.Detail2. Numeric fields are read through input.z(), except ratio, which uses
 * input.f(), and note, which uses input.x(). A repeated t overwrites the earlier value.
 */
public final class DetailParser extends ia.c_2
{
  @Override
  public final Object b(h_2 input, s_2 registry) {
    try {
      app.proto.Messages.Detail2 detail = new app.proto.Messages.Detail2();
      // Throws NullPointerException when registry is null, before any read.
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
                detail.id = input.z();
                
                break;
              case 16: 
                detail.number = input.z();
                
                break;
              case 26: 
                detail.note = input.x();
                
                break;
              case 32: 
                detail.score = input.z();
                
                break;
              case 40: 
                detail.rank = input.z();
                
                break;
              case 48: 
                detail.total = input.z();
                
                break;
              case 56: 
                detail.offset = input.z();
                
                break;
              case 64: 
                detail.ratio = input.f();
                
                break;
              default: 
                // Any other t goes to fieldsBuilder.t. A false result ends the loop and keeps the
                // fields already set.
                if (!fieldsBuilder.t(t, input)) {
                  done = true; }
                break;
            }
          }
          catch (ia.g0_2 ex)
          {
            ex.c = detail;
            throw ex;
          }
          catch (IOException e)
          {
            ia.g0_2 ex = new ia.g0_2(e);
            ex.c = detail;
            throw ex;
          }
        }
        catch (Throwable failure) {
          // Fills q_2 before rethrowing, so the partial detail attached to the exception carries
          // what fieldsBuilder gathered.
          detail.q_2 = fieldsBuilder.build();
          throw failure;
        }
      }
      detail.q_2 = fieldsBuilder.build();
      return detail;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
