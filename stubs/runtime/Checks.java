// Stand-in for Kotlin's Intrinsics.checkNotNullParameter / stringPlus as R8 outlined them in the copies.
package runtime;

public final class Checks {
    private Checks() {}

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static String concat(String first, String second) {
        return second + first;
    }
}
