/*
 * Ignores its argument and returns a new list with every element of left followed by every element
 * of right; [a, b] and [c] give [a, b, c].
 */
package app.callbacks;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class ListMerger implements Function1 {
    public final List left;
    public final List right;

    public ListMerger(List left, List right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke(Object value) {
        return CollectionsKt.plus((Collection) left, (Iterable) right);
    }
}
