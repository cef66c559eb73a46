// Stand-in for datatransport's Priority (transport-api) under the package the copies use. Type only.
package datatransport;

public enum Priority {
}
