/*
 * Forwards a review-modify row click: it looks up the item at the holder's current position and
 * hands it to the holder's onItemClick. Nothing happens when no handler is set.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewHolderClickAction implements Function0 {
    public final ReviewModifyAdapter.ReviewModifyViewHolder holder;

    public ViewHolderClickAction(ReviewModifyAdapter.ReviewModifyViewHolder reviewModifyViewHolder) {
        this.holder = reviewModifyViewHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ReviewModifyAdapter.ReviewModifyViewHolder holder = this.holder;
        Function1 function1 = holder.onItemClick;
        if (function1 != null) {
            function1.invoke(holder.items.get(holder.getPosition()));
        }
        return Unit.INSTANCE;
    }
}
