// Stand-in for Guava's ObjectArrays.checkElementsNotNull: every element must be non-null.
package arrays;

public final class ElementChecks {
    private ElementChecks() {}

    public static Object[] checkElementsNotNull(Object[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
