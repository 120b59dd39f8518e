/*
 * Captures every argument of a category-list render call so it can be replayed later as a
 * two-argument function that receives the composer. On invoke, the three lists, the category
 * holder and both listeners go unchanged to ContentRenderer.renderCategories, along with the
 * current composer and a flag word derived from the stored flags.
 */
package app.compose.filter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dialog.filter.ReceiverFunction1;
import app.dialog.filter.ReceiverFunction2Alt;
import brandi.response.CategoryData;

public final class ContentBinder2 implements Function2 {
    public final CategoryData holder;

    public final List items;

    public final List items2;

    public final List items3;

    public final ReceiverFunction2Alt listener;

    public final ReceiverFunction1 callback;

    /**
     * Flag bits captured at construction; invoke sets bit 0 on them before deriving the value
     * handed to the renderer.
     */
    public final int flags;

    public ContentBinder2(
        List list,
        CategoryData holder2,
        List list2,
        List list3,
        ReceiverFunction2Alt listener2,
        ReceiverFunction1 receiverFunction12,
        int i
    ) {
        this.items = list;
        this.holder = holder2;
        this.items2 = list2;
        this.items3 = list3;
        this.listener = listener2;
        this.callback = receiverFunction12;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        u0.k_2 currentComposer = (u0.k_2) composer;
        // Bit 0 is always forced on, so stored flags 6 become 7 before u0.e2_2.a. The invoke
        // parameter of the same name is shadowed and never read.
        int rem = this.flags | 1;
        int i3 = u0.e2_2.a(rem);
        List list = this.items;
        CategoryData holder2 = this.holder;
        List list2 = this.items2;
        List list3 = this.items3;
        ReceiverFunction2Alt listener2 = this.listener;
        ReceiverFunction1 receiverFunction12 = this.callback;
        ContentRenderer.renderCategories(list, holder2, list2, list3, listener2, receiverFunction12, currentComposer, i3);
        return Unit.INSTANCE;
    }
}
