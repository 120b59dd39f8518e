/*
 * Emits one product cell for each bean in a row, using ProductItem inside Compose. The public
 * invoke unboxes the composer and change flags, and the private invoke walks rowItems in order.
 * Each bean is mapped to a product model whose index is the item's absolute position in the list.
 * Every cell shares the holder's LazyListState, the same row-based key and a fixed tag, grid,
 * footer and nav item.
 */
package app.bookmark.ui3;

import analytics.payback.NavItem;
import app.base.list.FilterRepositoryHolder;
import app.mapper.ModelMappersKt;
import app.product3.ContentStyle;
import app.product3.FooterContent;
import app.product3.GridColumns;
import app.product3.ProductItemKt2;
import app.product3.ProductFontStyle;
import app.product3.ProductTag;
import app.proto.NonBlankText;
import brandi.response.ProductListData.ProductDataBean;
import androidx.compose.foundation.lazy.LazyListState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;

/**
 * Draws one row of products. rowIndex and the parent's columnCount give each item its position in
 * the whole list.
 */
public final class ProductItemsContent implements Function2 {
    /**
     * Products for this row only, visited in list order.
     */
    public final List<ProductDataBean> rowItems;
    public final FilterRepositoryHolder holder;
    public final DiscountScreen discountScreen;
    public final int rowIndex;

    public ProductItemsContent(List<ProductDataBean> productDataBeanList, int rowIndex, DiscountScreen discountScreen, FilterRepositoryHolder filterRepositoryHolder) {
        this.rowItems = productDataBeanList;
        this.rowIndex = rowIndex;
        this.discountScreen = discountScreen;
        this.holder = filterRepositoryHolder;
    }

    /**
     * Casts the arguments to Composer and Number, so other types throw ClassCastException, and
     * returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int flags) {
        // When the flags masked with 11 equal 2 and the composer reports skipping, skipToGroupEnd
        // keeps the earlier output and no cell is emitted.
        if ((flags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        Iterable iterable = this.rowItems;
        // Read once per pass, so every cell in this row uses the same column count.
        int columnCount = this.discountScreen.getColumnCount();
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            // index only turns negative if the int counter wraps past its maximum, and
            // throwIndexOverflow then throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ProductDataBean productDataBean = (ProductDataBean) item;
            int row = this.rowIndex;
            // Every item in a row gets this same key, so each cell of row 3 is keyed "product3".
            String key = "product" + row;
            NonBlankText productModelFromSummary = ModelMappersKt.toProductModelFromSummary(productDataBean);
            // With columnCount 3, rowIndex 2 and index 1, the position is 7, and the same value
            // goes into ProductItem's second argument.
            productModelFromSummary.index = (row * columnCount) + index;
            LazyListState listState = this.holder.listState;
            ProductTag productTag = ProductTag.None;
            GridColumns productColumnCount = GridColumns.THREE;
            ProductFontStyle contentStyle = new ProductFontStyle();
            String folderId = productDataBean.getFolderId();
            int changed = (ProductDataBean.$stable << 12) | 0x36000000;
            ProductItemKt2.ProductItem(null, (row * columnCount) + index, key, index, productDataBean, false, false, false, true, true, productTag, productColumnCount, FooterContent.BottomText, NavItem.AdditionalDiscount.INSTANCE, null, null, listState, productModelFromSummary, null, 16, contentStyle, new ContentStyle(), false, false, null, null, false, null, false, null, false, folderId, false, false, null, null, composer, changed, 134250934, 6, 384, 2145702113, 493);
            index = nextIndex;
        }
    }
}
