/*
 * Returns the value's hash code plus initial, multiplied by seed, with int wraparound; a null
 * value throws NullPointerException.
 */
package app.dialog.filter;

import app.base.ui.PagedListState;

public final class ListHashCombiner {
    public static int hashCombine(PagedListState value, int initial, int seed) {
        return (value.hashCode() + initial) * seed;
    }
}
