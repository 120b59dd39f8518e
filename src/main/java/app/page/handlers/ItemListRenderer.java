/*
 * Composable content that draws one size-info row for each item in the captured list, in list
 * order. Each row gets its own click handler, bound to the size-selection screen and to that item.
 * When Compose reports unchanged input and allows skipping, no rows are emitted and the previous
 * ones stay.
 */
package app.page.handlers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.ui.input.SizeInfoViewKt;
import brandi.response.ReviewAdditionalInfoData;

public final class ItemListRenderer implements Function2 {
    public final List<ReviewAdditionalInfoData.DataBean.AddBean> items;
    public final ReviewSizeSelectionScreen callbacks;

    public ItemListRenderer(List<ReviewAdditionalInfoData.DataBean.AddBean> items, ReviewSizeSelectionScreen callbacks) {
        this.items = items;
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Render unless the composer can skip this unchanged group
        if ((((Number) p2).intValue() & 11) != 2 || !composer.getSkipping()) {
            // An empty list draws no rows.
            for (ReviewAdditionalInfoData.DataBean.AddBean item : this.items) {
                // A fresh handler per item makes each row's click report its own item rather than
                // a shared one.
                ReviewWriteSizeRatingClickHandler clickHandler = new ReviewWriteSizeRatingClickHandler(
                        this.callbacks, item);
                SizeInfoViewKt.SizeInfo(item, clickHandler, composer,
                        ReviewAdditionalInfoData.DataBean.AddBean.FIELD_COUNT);
            }
        } else {
            // Reached only when changed & 11 equals 2 and skipping is allowed. For example,
            // changed = 6 gives 6 & 11 = 2, so the rows from last time are kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
