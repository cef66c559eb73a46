// Stand-in for Guava's Ordering (com.google.common.collect), under the name the copies use.
package n8;

import java.util.Comparator;

public abstract class l0_2<T> implements Comparator<T> {
}
