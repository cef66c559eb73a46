package n8;

import java.util.Comparator;

/** Stand-in for Guava's Ordering (com.google.common.collect), under the name the copies use. */
public abstract class l0_2<T> implements Comparator<T> {
}
