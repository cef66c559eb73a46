// Stand-in for datatransport's SchedulerConfig (transport-runtime): the per-priority retry settings.
package app.transport;

import datatransport.Priority;

import java.util.Map;

import time.Clock;

public abstract class SchedulerConfig {
    public abstract Clock getClock();

    public abstract Map<Priority, ConfigValue> getValues();

    /** Delta and maximum delay of one priority. */
    public static final class ConfigValue {
        public final long delta;
        public final long maxAllowedDelay;

        public ConfigValue(long delta, long maxAllowedDelay) {
            this.delta = delta;
            this.maxAllowedDelay = maxAllowedDelay;
        }
    }
}
