// Stand-in for datatransport's ClientHealthMetricsStore.loadClientMetrics as the copies call it.
package store;

public interface MetricsStore {
    Object loadMetrics();
}
