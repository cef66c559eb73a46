package app.collections;

import checks.Preconditions;

import collect.MapSupport;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetsKt extends MapSupport {
    public static final LinkedHashSet plus(Set set, Object element) {
        Preconditions.checkNotNull(set, "<this>");
        // Capacity is computed for the set size plus one. The new set keeps the original order
        // with element last, and a duplicate leaves the size unchanged.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapSupport.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }

    public static final LinkedHashSet plusAll(Set set, Collection collection) {
        int size;
        Preconditions.checkNotNull(set, "<this>");
        Preconditions.checkNotNull(collection, "elements");
        // The capacity hint is the set size plus the collection size, e.g. 3 + 4 gives 7.
        // Duplicates only make it larger than needed.
        Number numValueOf = Integer.valueOf(collection.size());
        if (numValueOf != null) {
            size = numValueOf.intValue() + set.size();
        } else {
            size = set.size() * 2;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapSupport.mapCapacity(size));
        // Elements of the original set come first, and existing members are not repeated.
        linkedHashSet.addAll(set);
        CollectionHelpers.toCollection(collection, linkedHashSet);
        return linkedHashSet;
    }
}
