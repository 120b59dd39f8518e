/*
 * Composable lambda that calls CouponListKt.showBrandList with the captured modifier, index, item
 * list and click callback, passing the flags that updateChangedFlags derives from 28673.
 */
package app.compose2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class IndexedListContentAction implements Function2 {
    public final androidx.compose.ui.Modifier state;
    public final int index;
    public final List items;
    public final Function1 onClick;

    /**
     * The argument order here (index, an int, modifier, items, onClick) differs from the field
     * order, so callers must follow this signature.
     */
    public IndexedListContentAction(int index, int unused, androidx.compose.ui.Modifier state, List items, Function1 onClick) {
        this.state = state;
        this.index = index;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // Only a Composer is accepted; the Integer cast on the next line throws on any other type.
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(28673);
        CouponListKt.showBrandList(state, index, items, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
