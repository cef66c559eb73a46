// Stand-in for Guava's Predicate (com.google.common.base) under the name the n8 copies use.
package m8;

public interface g_2 {
    boolean apply(Object input);
}
