/*
 * Function0 that returns ie.a_2.a applied to SelectionParam.BOOKMARKED_STORE on each call.
 */
package app.bookmark.ui2;

import kotlin.jvm.functions.Function0;

public final class ZenvaTraProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ie.a_2.a(SelectionParam.BOOKMARKED_STORE);
    }
}
