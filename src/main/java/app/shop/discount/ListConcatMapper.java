/*
 * Returns a new list of first followed by second on each call. Its own argument is ignored apart
 * from a cast to List.
 */
package app.shop.discount;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

public final class ListConcatMapper implements Function1 {

    public final List second;
    public final List first;

    public ListConcatMapper(List first, List second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        // For first [a, b] and second [c], the result is [a, b, c], and neither stored list is
        // changed.
        return CollectionsKt.plus((java.util.Collection) this.first, (Iterable) this.second);
    }
}
