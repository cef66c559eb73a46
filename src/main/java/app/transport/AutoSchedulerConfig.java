/*
 * Immutable pairing of a clock with a map from priority to configuration value; both are required
 * at construction and a null for either throws NullPointerException. Equality accepts any
 * SchedulerConfig and compares through its getters, so this class can equal another implementation
 * holding an equal clock and equal values.
 */
package app.transport;

import app.worker.LogStrings;

import datatransport.Priority;

import java.util.Map;

import time.Clock;

public final class AutoSchedulerConfig extends SchedulerConfig {
    public final Clock clock;
    public final Map<Priority, SchedulerConfig.ConfigValue> values;

    public AutoSchedulerConfig(Clock clock, Map<Priority, SchedulerConfig.ConfigValue> map) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (map == null) {
            throw new NullPointerException("Null values");
        }
        this.values = map;
    }

    @Override // app.transport.SchedulerConfig
    public final Clock getClock() {
        return this.clock;
    }

    @Override // app.transport.SchedulerConfig
    public final Map<Priority, SchedulerConfig.ConfigValue> getValues() {
        return this.values;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig other = (SchedulerConfig) obj;
        return this.clock.equals(other.getClock()) && this.values.equals(other.getValues());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes the two field hashes with the multiplier 1000003, using the same two fields as
        // equals so equal configs always hash alike.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    public final String toString() {
        StringBuilder sb = LogStrings.newBuilder("SchedulerConfig{clock=");
        sb.append(this.clock);
        sb.append(", values=");
        sb.append(this.values);
        sb.append("}");
        return sb.toString();
    }
}
