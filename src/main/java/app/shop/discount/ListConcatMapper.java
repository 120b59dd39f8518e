package app.shop.discount;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ca.d_2;

/**
 * Ignores its argument. The result depends only on the two lists captured at construction, passed
 * first then second.
 */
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
        return d_2.b(this.first, this.second);
    }
}
