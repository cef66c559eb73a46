/*
 * Builds new insertion-ordered sets from an existing set plus one element or plus a collection,
 * leaving the input set unchanged; each sizes the result with MapsKt.mapCapacity before copying.
 */
package app.collections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetsKt {
    public static final LinkedHashSet plus(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // Capacity covers the old size plus one, so adding the element needs no rehash; a
        // duplicate element just leaves the size as it was.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }

    public static final LinkedHashSet plusAll(Set set, Collection collection) {
        int size;
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(collection, "elements");
        // The expected size is the two sizes summed, e.g. a set of 3 and a collection of 4 give 7;
        // shared elements only make it an overestimate.
        Number numValueOf = Integer.valueOf(collection.size());
        if (numValueOf != null) {
            size = numValueOf.intValue() + set.size();
        } else {
            size = set.size() * 2;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(size));
        linkedHashSet.addAll(set);
        // Appends the collection's elements after the set's in iteration order, and the set skips
        // any already present.
        CollectionsKt.toCollection(collection, linkedHashSet);
        return linkedHashSet;
    }
}
