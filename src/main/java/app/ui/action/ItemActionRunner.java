/*
 * Holds a screen and one InquiryUiState so that each invoke renders listContent for that item on
 * the stored screen.
 */
package app.ui.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemActionRunner implements Function2 {

    public final MyQaListScreen owner;
    public final InquiryUiState item;

    public ItemActionRunner(MyQaListScreen owner, InquiryUiState item, int changed) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u0.k_2 $composer = (u0.k_2) obj;
        ((Number) obj2).intValue();
        // Flags are recomputed from the constant 73 on every call rather than taken from the
        // second argument.
        int $dirty = u0.e2_2.a(73);
        this.owner.listContent(this.item, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
