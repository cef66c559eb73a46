// Stand-in for a library's typed value reader (boolean at an index, null when absent).
package values;

public final class ValueStore {
    private ValueStore() {}

    public interface Reader {
        Boolean getBoolean(int index);
    }
}
