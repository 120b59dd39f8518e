/*
 * Casts its argument to List, so other non-null types throw, and always returns null.
 */
package app.category2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListNullMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        List list = (List)value;
        return null;
    }
}
