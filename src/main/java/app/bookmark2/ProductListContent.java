/*
 * Draws one page of restock products inside a composable lambda. For each bean in the captured
 * list, it maps the bean to a model and gives it a position that carries on from earlier pages. It
 * then calls ProductItem with fixed layout choices, the holder's shared list state and the bean's
 * folder id. When the changed flags allow it and the Composer is skipping, the whole loop is
 * skipped.
 */
package app.bookmark2;

import analytics.payback.NavItem;
import app.base.list.FilterRepositoryHolder;
import app.mapper.ModelMappersKt;
import app.proto.NonBlankText;
import app.product3.ContentStyle;
import app.product3.FooterContent;
import app.product3.ProductFontStyle;
import app.product3.GridColumns;
import app.product3.ProductItemKt2;
import app.product3.ProductTag;
import brandi.response.ProductListData;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;

public final class ProductListContent implements Function2 {
    public final List<ProductListData.ProductDataBean> items;
    public final int page;
    public final FilterRepositoryHolder state;

    /**
     * The RestockScreen argument is accepted but not kept; only the list, the page number and the
     * holder are stored.
     */
    public ProductListContent(List<ProductListData.ProductDataBean> list, int page, RestockScreen restockScreen, FilterRepositoryHolder filterRepositoryHolder) {
        this.items = list;
        this.page = page;
        this.state = filterRepositoryHolder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bits 0xb of the changed flags equal 2 when nothing relevant changed. For example,
        // changed 2 gives 2 and may skip, while changed 3 gives 3 and always draws.
        if ((((Number) changedArg).intValue() & 0xb) != 2 || !composer.getSkipping()) {
            int index = 0;
            for (Object item : items) {
                int nextIndex = index + 1;
                // Index overflow check of Kotlin's indexed iteration
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProductListData.ProductDataBean bean = (ProductListData.ProductDataBean) item;
                int currentPage = this.page;
                // Each page is taken to hold three items, so page 2, index 1 gives position 7.
                int position = currentPage * 3 + index;
                // Every item on the same page gets the same key, for example "product2".
                String key = "product" + currentPage;
                NonBlankText model = ModelMappersKt.toProductModelFromSummary(bean);
                model.index = position;
                LazyListState handler = this.state.listState;
                ProductTag tag = ProductTag.None;
                GridColumns columns = GridColumns.THREE;
                ProductFontStyle style = new ProductFontStyle();
                String trackingKey = bean.getFolderId();
                int changed = ProductListData.ProductDataBean.$stable << 12 | 0x36000000;
                ProductItemKt2.ProductItem(null, position, key, index, bean, false, false, false, true, false, tag, columns,
                        FooterContent.BottomText, NavItem.RestockAlert.INSTANCE, null, null, handler, model, null, 16, style, new ContentStyle(), false, false,
                        null, null, false, null, false, null, false, trackingKey, false, false, null, null, composer, changed,
                        134250928, 6, 384, 2145702113, 493);
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
