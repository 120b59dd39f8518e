/*
 * An ArrayList of Element that also serves as a FilterStore, with type-checked lookups and
 * removals.
 */
package app.graph;

import java.util.ArrayList;

public final class ElementList extends ArrayList<Element> implements FilterStore {
    /**
     * Each override below rejects a non-Element argument up front, returning false or -1 without
     * searching, and otherwise defers to ArrayList.
     */
    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Element)) return false;
        return super.contains((Element) element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Element)) return -1;
        return super.indexOf((Element) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Element)) return -1;
        return super.lastIndexOf((Element) element);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof Element)) return false;
        return super.remove((Element) element);
    }
    /**
     * Presizes the backing array only; the list itself starts empty.
     */
    public ElementList(int initialCapacity) {
        super(initialCapacity);
    }
}
