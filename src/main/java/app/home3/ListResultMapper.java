/*
 * Discards its list argument and always returns the shared empty list. Any non-list argument makes
 * the cast throw.
 */
package app.home3;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.collections.EmptyList;

public final class ListResultMapper implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        List inviteResponse = (List) p1;
        return EmptyList.INSTANCE;
    }
}
