// Stand-in for a datatransport event payload (type only).
package records;

public final class EventRecord {
}
