/*
 * Function that ignores its list argument and returns a new list holding the first list's items
 * followed by the second's; for example, [a, b] and [c] give [a, b, c].
 */
package app.compose;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class ListConcatenator implements Function1 {
    public final List first;
    public final List second;

    public ListConcatenator(List first, List second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        return CollectionsKt.plus((Collection) this.first, (Iterable) this.second);
    }
}
