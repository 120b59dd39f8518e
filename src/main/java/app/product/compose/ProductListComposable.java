/*
 * Composable lambda that renders one page of trash-screen products as grid items. Each item gets
 * its product, a global index, the screen's clear-trash handler and the shared list state. The
 * page position comes from the constructor and the page size from the TrashScreen, so each index
 * is the page start plus the item's offset within the page.
 */
package app.product.compose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import brandi.response.ProductListData;

import app.base.list.FilterRepositoryHolder;

import app.product3.ProductItemKt2;
import app.product3.ProductTag;
import app.product3.ContentStyle;
import app.product3.GridColumns;
import app.product3.FooterContent;
import app.product3.ProductFontStyle;

import app.proto.NonBlankText;

import app.mapper.ModelMappersKt;

import analytics.payback.NavItem;


import androidx.compose.runtime.Composer;

public final class ProductListComposable implements Function2 {
    public final List<ProductListData.ProductDataBean> items;
    public final TrashScreen gridInfo;
    public final FilterRepositoryHolder theme;
    /**
     * Zero-based page number, multiplied by the page count to offset the indices of this page's
     * items.
     */
    public final int position;

    public ProductListComposable(List<ProductListData.ProductDataBean> list, int position, TrashScreen gridInfo, FilterRepositoryHolder theme) {
        this.items = list;
        this.position = position;
        this.gridInfo = gridInfo;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Same skip rule as the other composable lambdas: redraw unless the input is unchanged and
        // the composer is skipping.
        if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            List<ProductListData.ProductDataBean> list = this.items;
            TrashScreen gridInfo = this.gridInfo; int pageCount = gridInfo.getPageCount();
            int i = 0;
            for (Object item : list) {
                int index = i + 1;
                // Guards against the counter wrapping past Integer.MAX_VALUE; throwIndexOverflow
                // always throws, so the throw after it is never reached.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProductListData.ProductDataBean product = (ProductListData.ProductDataBean) item;
                int pos = position;
                String key = "product" + pos;
                // Global index is page start plus position within the page. With position 2,
                // pageCount 10 and i 3 the item gets 23, the same value passed as the item's index
                // argument below.
                NonBlankText nonBlankText = ModelMappersKt.toProductModelFromSummary(product); nonBlankText.index = pos * pageCount + i;
                ProductItemKt2.ProductItem(
                        null, pos * pageCount + i, key, i, product, false, true, false, false, false,
                        ProductTag.None, GridColumns.THREE, FooterContent.BottomText, NavItem.Trash.INSTANCE, null,
                        new ClearTrashFunction(gridInfo),
                        theme.listState, nonBlankText, null, 16, new ProductFontStyle(), new ContentStyle(), false, false, null, null, false, null, false, null, false, null, false, false, null, null, composer,
                        ProductListData.ProductDataBean.$stable << 12 | 0x6c00000, 134250928,
                        6, 0, 2145669985, 511);
                // The counter advances only after the item is drawn, so i stays zero-based while
                // rendering.
                i = index;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
