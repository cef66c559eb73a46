// Stand-in for datatransport's Encoding (transport-api) under the name the copies use.
package l4;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
