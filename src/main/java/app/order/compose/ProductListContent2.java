/*
 * Composable row for a sold-out product grid. For each product in the held list, it builds a
 * product model and draws a ProductItem. The held position is the row and the screen supplies the
 * column count; together they give each item's absolute grid index. All items share the list state
 * of the held FilterRepositoryHolder and the same display options: no tag, three grid columns,
 * bottom-text footer and the SoldOut nav item.
 */
package app.order.compose;

import java.util.Iterator;
import java.util.List;

import analytics.payback.NavItem;

import app.di.DefinitionHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.mapper.ModelMappersKt;

import app.product3.ContentStyle;
import app.product3.GridColumns;
import app.product3.FooterContent;
import app.product3.ProductFontStyle;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;
import app.product3.ProductItemKt2;
import app.product3.ProductTag;

import app.proto.NonBlankText;

import app.base.list.FilterRepositoryHolder;

import brandi.response.ProductListData;

public final class ProductListContent2 implements Function2 {

    public final List<ProductListData.ProductDataBean> items;
    public final int position;
    public final SoldOutListComposeScreen grid;
    public final int baseId;
    public final FilterRepositoryHolder listener;

    public ProductListContent2(List<ProductListData.ProductDataBean> list, int i, SoldOutListComposeScreen soldOutListScreen, int baseId, FilterRepositoryHolder filterRepositoryHolder) {
        this.items = list;
        this.position = i;
        this.grid = soldOutListScreen;
        this.baseId = baseId;
        this.listener = filterRepositoryHolder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The row is skipped only when the changed bits masked with 11 equal 2 and the composer
        // reports it may skip; otherwise every item is drawn again.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List<ProductListData.ProductDataBean> list = this.items;
            // The column count is read once per composition and used to turn row and in-row
            // position into a grid index.
            int i = this.grid.getColumnCount();
            Iterator<ProductListData.ProductDataBean> it = list.iterator();
            // index counts positions within this row, starting at 0.
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // This guards the running index against int overflow; throwIndexOverflow throws,
                // so the following throw null is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProductListData.ProductDataBean productDataBean = (ProductListData.ProductDataBean) next;
                int row = this.position;
                // The key is built from baseId and the row, with product- and - as the text parts.
                String key = DefinitionHelpers.appendScopeId(this.baseId, row, "product-", "-");
                NonBlankText product = ModelMappersKt.toProductModelFromSummary(productDataBean);
                // Absolute grid index is row times column count plus position in the row; for
                // example, row 2 with 3 columns and index 1 gives 7.
                product.index = (row * i) + index;
                LazyListState scrollListener = this.listener.listState;
                ProductTag tag = ProductTag.None;
                GridColumns column = GridColumns.THREE;
                ProductFontStyle style = new ProductFontStyle();
                NavItem item = NavItem.SoldOut.INSTANCE;
                // The same absolute index is passed next to the key and the in-row index, so the
                // model and the item agree on position; the trailing integer arguments are passed
                // as they stand.
                ProductItemKt2.ProductItem(null, (row * i) + index, key, index, productDataBean, false, false, false, false, false, tag, column, FooterContent.BottomText, item, null, null, scrollListener, product, null, 16, style, new ContentStyle(), false, false, null, null, false, null, false, null, false, null, false, false, null, null, composer, (ProductListData.ProductDataBean.$stable << 12) | 100663296, 134250928, 6, 384, 2145702625, 509);
                // The in-row index advances only after the item is drawn, so the first item uses
                // 0.
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
