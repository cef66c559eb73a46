// Stand-in for datatransport's Priority (transport-api) under the package the copies use.
package datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
