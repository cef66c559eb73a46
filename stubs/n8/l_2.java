// Stand-in for Guava collection internals (com.google.common.collect) under the names the n8 copies use;
// the copies (ImmutableMap, ImmutableMultimap, ImmutableSet, Iterators.filter) build on them.
package n8;

import java.util.LinkedHashMap;

/** The insertion-ordered map a multimap builder collects into. */
public class l_2<K, V> extends LinkedHashMap<K, V> {
}
