/*
 * Implements a read-only navigable sorted set over an indexed list that is already in comparator
 * order. Lookups binary-search that list with the set's comparator, and two bound helpers turn
 * each search result into an index. The navigation, head, tail and sub-set views are all built
 * from those indices through subList on the list. An empty view reuses EMPTY when the comparator
 * is natural order.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

public final class ImmutableSortedList extends SortedSetBase {
    /**
     * Shared empty set, returned for empty results whose comparator equals
     * NaturalComparator.INSTANCE.
     */
    public static final ImmutableSortedList EMPTY = new ImmutableSortedList(ArrayBackedList.EMPTY, NaturalComparator.INSTANCE);
    /**
     * Must be sorted by comparator, since every lookup here binary-searches it.
     */
    public final transient IndexedImmutableList elements;

    public ImmutableSortedList(IndexedImmutableList elements, Comparator comparator) {
        super(comparator);
        this.elements = elements;
    }

    /**
     * Returns the count of elements below obj, or at or below it when inclusive. For [10, 20, 30],
     * obj 20 gives 1 exclusive and 2 inclusive; obj 25 is not found, so ~binarySearch gives
     * insertion point 2.
     */
    public final int upperBoundIndex(Object obj, boolean inclusive) {
        Objects.requireNonNull(obj);
        int binarySearch = Collections.binarySearch(this.elements, obj, this.comparator);
        if (binarySearch >= 0) {
            return inclusive ? binarySearch + 1 : binarySearch;
        } else {
            return ~binarySearch;
        }
    }

    /**
     * Returns the index of the first element at or above obj when inclusive, or strictly above it
     * otherwise. For [10, 20, 30] and obj 20 that is 1 or 2; obj 5 gives 0 and obj 35 gives 3.
     */
    public final int lowerBoundIndex(Object obj, boolean inclusive) {
        Objects.requireNonNull(obj);
        int binarySearch = Collections.binarySearch(this.elements, obj, this.comparator);
        return binarySearch >= 0 ? inclusive ? binarySearch : binarySearch + 1 : ~binarySearch;
    }

    public final ImmutableSortedList subsetRange(int fromIndex, int toIndex) {
        // A full range returns this set unchanged.
        if (fromIndex == 0 && toIndex == this.elements.size()) {
            return this;
        }

        Comparator comparator = this.comparator;
        if (fromIndex < toIndex) {
            return new ImmutableSortedList(this.elements.subList(fromIndex, toIndex), comparator);
        } else {
            // An empty range keeps the comparator, and the shared EMPTY is used only for natural
            // order.
            return NaturalComparator.INSTANCE.equals(comparator)
                    ? EMPTY
                    : new ImmutableSortedList(ArrayBackedList.EMPTY, comparator);
        }
    }

    @Override
    public final ImmutableSortedList tailSetImpl(Object obj, boolean inclusive) {
        return this.subsetRange(this.lowerBoundIndex(obj, inclusive), this.elements.size());
    }

    @Override
    public final ImmutableSortedList headSetImpl(Object obj, boolean inclusive) {
        return this.subsetRange(0, this.upperBoundIndex(obj, inclusive));
    }

    @Override
    public final SortedSetBase subSetImpl(Object from, boolean fromInclusive, Object to, boolean toInclusive) {
        // The tail is cut first and the head is cut from that result; the head's indices are
        // computed on the tail's own list.
        return this.tailSetImpl(from, fromInclusive).headSetImpl(to, toInclusive);
    }


    @Override
    public final Object lower(Object obj) {
        // Last element below obj; an index of -1 means there is none and gives null. floor works
        // the same way but includes obj.
        int idx = upperBoundIndex(obj, false) - 1;
        return idx == -1 ? null : elements.get(idx);
    }

    @Override
    public final Object floor(Object obj) {
        int idx = upperBoundIndex(obj, true) - 1;
        return idx == -1 ? null : elements.get(idx);
    }

    @Override
    public final Object ceiling(Object obj) {
        // First element at or above obj; an index equal to size means there is none and gives
        // null. higher excludes obj.
        int idx = lowerBoundIndex(obj, true);
        return idx == elements.size() ? null : elements.get(idx);
    }

    @Override
    public final Object higher(Object obj) {
        int idx = lowerBoundIndex(obj, false);
        return idx == elements.size() ? null : elements.get(idx);
    }

    @Override
    public final Object first() {
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        return this.elements.get(0);
    }

    @Override
    public final Object last() {
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        IndexedImmutableList list = this.elements;
        return list.get(list.size() - 1);
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    @Override
    public final boolean contains(Object o) {
        // Null, and values the comparator cannot compare, count as absent instead of throwing.
        if (o != null) {
            try {
                int index = Collections.binarySearch(this.elements, o, this.comparator);
                return index >= 0;
            } catch (ClassCastException e) {
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Comparator comparator = this.comparator;
        // The merge walk runs only when hasSameComparator holds and the collection has at least
        // two elements; otherwise the superclass's containsAll decides.
        if (SharedUtils.hasSameComparator(comparator, collection) && collection.size() > 1) {
            ReadOnlyListIterator ownIterator = this.elements.listIterator(0);
            Iterator otherIterator = collection.iterator();
            if (ownIterator.hasNext()) {
                Object target = otherIterator.next();
                Object current = ownIterator.next();

                // Walks both sides in step. A smaller current advances this set, an equal one
                // advances the target, and a larger current means the target is missing. This [1,
                // 3, 5] against [3, 5] skips 1, matches 3 and 5, then returns true.
                while (true) {
                    try {
                        int compare = comparator.compare(current, target);
                        if (compare < 0) {
                            if (!ownIterator.hasNext()) {
                                return false;
                            }

                            current = ownIterator.next();
                        } else {
                            if (compare != 0) {
                                return false;
                            }

                            if (!otherIterator.hasNext()) {
                                return true;
                            }

                            target = otherIterator.next();
                        }
                    } catch (NullPointerException | ClassCastException e) {
                        // Elements that cannot be compared make the collection count as not
                        // contained.
                        return false;
                    }
                }
            }

            // Reached only when this set is empty while the collection holds two or more elements.
            return false;
        } else {
            return super.containsAll(collection);
        }
    }

    @Override
    public final Iterator iterator() {
        return this.elements.listIterator(0);
    }

    @Override
    public final int copyInto(Object[] objArr) {
        return this.elements.copyInto(objArr);
    }

    @Override
    public final Object[] backingArray() {
        return this.elements.backingArray();
    }

    @Override
    public final int arrayStart() {
        return this.elements.arrayStart();
    }

    @Override
    public final int arrayEnd() {
        return this.elements.arrayEnd();
    }

    @Override
    public final ImmutableSortedList createDescendingSet() {
        // The reversed view reverses both the list and the comparator, so binary search still
        // works on it.
        Comparator reversed = Collections.reverseOrder(this.comparator);
        if (this.isEmpty()) {
            return NaturalComparator.INSTANCE.equals(reversed)
                    ? EMPTY
                    : new ImmutableSortedList(ArrayBackedList.EMPTY, reversed);
        } else {
            return new ImmutableSortedList(this.elements.reverse(), reversed);
        }
    }

    @Override
    public final ReadOnlyIndexedIterator descendingIterator() {
        return this.elements.reverse().listIterator(0);
    }

    @Override
    public final IndexedImmutableList asList() {
        return this.elements;
    }

    @Override
    public final ReadOnlyIterator unmodifiableIterator() {
        return this.elements.listIterator(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Set)) {
            return false;
        } else {
            Set set = (Set) obj;
            // The sizes must match first, and two empty sets are equal.
            if (this.elements.size() != set.size()) {
                return false;
            } else if (this.isEmpty()) {
                return true;
            } else {
                Comparator comparator = this.comparator;
                // With a different comparator, equal sizes plus containsAll decide equality.
                if (!SharedUtils.hasSameComparator(comparator, set)) {
                    return this.containsAll(set);
                } else {
                    Iterator otherIterator = set.iterator();

                    try {
                        ReadOnlyListIterator ownIterator = this.elements.listIterator(0);

                        // Elements are compared pairwise in iteration order. A null, a nonzero
                        // comparison, a ClassCastException or the other iterator running out gives
                        // false.
                        while (ownIterator.hasNext()) {
                            Object element = ownIterator.next();
                            Object other = otherIterator.next();
                            if (other == null || comparator.compare(element, other) != 0) {
                                return false;
                            }
                        }

                        return true;
                    } catch (ClassCastException | NoSuchElementException e) {
                        return false;
                    }
                }
            }
        }
    }
}
