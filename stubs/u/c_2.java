// Stand-in for the Dagger provider of datatransport's WorkScheduler under the name the copies use.
package u;

import app.transport.ScheduleListener;

public abstract class c_2 implements javax.inject.Provider<ScheduleListener> {
}
