/*
 * Orders OrderStateCount objects by their count field through Comparisons.compareValues; comparing
 * any other type throws ClassCastException.
 */
package brandi.response;

import java.util.Comparator;

import comparison.Comparisons;

public final class ByFieldComparator<T> implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        OrderStateCount first = (OrderStateCount) a;
        OrderStateCount second = (OrderStateCount) b;
        return Comparisons.compareValues(first.count, second.count);
    }
}
