/*
 * Presents a LazyStringList as a list of strings that cannot be changed through it. Reads such as
 * get, size and getByteString go straight to the wrapped list on each call, so later changes to
 * that list show through. Iterators are wrapped in ReadOnlyIterator and ReadOnlyListIterator so
 * nothing can be removed, set or added through them. AbstractList's own add, set and remove throw
 * UnsupportedOperationException because none of them is overridden.
 */
package proto.util;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyStringList extends AbstractList<String> implements RandomAccess, StringListView {
    public final LazyStringList list;

    @Override
    public void addUnsupported(ListElement element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<?> toUnmodifiable() {
        // Wraps list.elements directly, so the view reflects that backing collection and its
        // element types rather than going through get.
        return Collections.unmodifiableList(list.elements);
    }

    @Override
    public String get(int index) {
        return list.get(index);
    }

    @Override
    public Iterator<String> iterator() {
        Iterator<String> delegate = list.iterator();
        ReadOnlyIterator iterator = new ReadOnlyIterator();
        iterator.delegate = delegate;
        return iterator;
    }

    @Override
    public ListIterator<String> listIterator(int index) {
        ListIterator<String> listIterator = list.listIterator(index);
        ReadOnlyListIterator iterator = new ReadOnlyListIterator();
        iterator.delegate = listIterator;
        return iterator;
    }

    public ReadOnlyStringList(LazyStringList list) {
        this.list = list;
    }

    // ---- Interface members ----

    @Override
    public ReadOnlyStringList asReadOnly() {
        // The list is already read-only, so it returns itself instead of wrapping itself again.
        return this;
    }

    @Override
    public ByteString getByteString(int index) {
        return list.getByteString(index);
    }

    // ---- Inherited members ----

    @Override
    public int size() {
        return list.size();
    }
}
