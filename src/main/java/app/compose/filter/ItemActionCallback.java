package app.compose.filter;

import app.callbacks3.SellerFilterItem;
import app.compose.ReviewStateTransform;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A zero-argument callback that passes its stored SellerFilterItem to the stored
 * ReviewStateTransform and returns Unit, so a click handler can carry one bound item.
 */
public final class ItemActionCallback implements Function0 {

    public final ReviewStateTransform callback;

    public final SellerFilterItem item;

    public ItemActionCallback(ReviewStateTransform reviewStateTransform, SellerFilterItem sellerFilterItem) {
        this.callback = reviewStateTransform;
        this.item = sellerFilterItem;
    }

    @Override
    public Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
