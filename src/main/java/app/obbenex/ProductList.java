/*
 * Composable body for one row of a seller's product grid. It renders each product in items as a
 * three-column ProductItem, then adds an 8-high spacer in the section-spacer colour. Each product
 * gets a global index computed from the row position and its column, a mapped product model
 * carrying that index, and a key built from the seller id and the row. Events come from the
 * ObbeNexScreen controller, and the list state comes from the filter repository holder.
 */
package app.obbenex;

import java.util.List;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.RectangleShapeKt;
import app.base.list.FilterRepositoryHolder;
import app.mapper.ModelMappersKt;
import app.product3.ContentStyle;
import app.product3.ProductItemKt2;
import app.product3.ProductFontStyle;
import app.product3.GridColumns;
import app.product3.ProductTag;
import app.proto.NonBlankText;
import app.theme.AppColors;
import androidx.compose.foundation.layout.SpacerKt;
import app.ui.compose.ComposeJavaBridges;
import brandi.response.BookMarkRoute;
import brandi.response.ProductListData;
import kotlin.collections.CollectionsKt;

public final class ProductList implements Function2 {
    public final List<ProductListData.ProductDataBean> items;
    public final int position;
    public final BookMarkRoute.Seller item;
    public final ObbeNexScreen controller;
    public final FilterRepositoryHolder filterRepositoryHolder;

    public ProductList(List<ProductListData.ProductDataBean> items, int position, BookMarkRoute.Seller seller, ObbeNexScreen obbeNexScreen, FilterRepositoryHolder filterRepositoryHolder) {
        this.items = items;
        this.position = position;
        this.item = seller;
        this.controller = obbeNexScreen;
        this.filterRepositoryHolder = filterRepositoryHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When nothing changed and the composer allows skipping, both the products and the spacer
        // are skipped together.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Opens a replaceable group around the variable-length loop. The endReplaceableGroup
            // after the loop must pair with this call, or the composer's group stack is left
            // unbalanced.
            composer.startReplaceableGroup(449642068);
            int column = 0;
            for (ProductListData.ProductDataBean productDataBean : this.items) {
                // column can only turn negative through int overflow, after more than
                // Integer.MAX_VALUE items. In that case the guard throws through
                // throwIndexOverflow instead of yielding a negative index.
                if (column < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // The global index is row × 3 + column, so position 2 with column 1 gives 7. More than
                // three items would share indices with the next row.
                int row = this.position;
                // three products per row
                int index = (row * 3) + column;
                BookMarkRoute.Seller seller = this.item;
                // The key is built from the row, so every product in the row shares it. For
                // example, seller id 42 in row 2 gives "STORE_PRODUCT-42-2".
                String key = "STORE_PRODUCT-" + seller.id + "-" + row;
                NonBlankText productHolder = ModelMappersKt.toProductModelFromSummary(productDataBean);
                // The mapped model carries the same global index that is passed to ProductItem, so
                // column 0 of row 2 reports 6.
                productHolder.index = index;
                ProductItemKt2.ProductItem(null, index, key, column, productDataBean, false, false, false, false, false, ProductTag.None, GridColumns.THREE, null, this.controller.getEvents(), null, null, this.filterRepositoryHolder.listState, productHolder, null, 16, new ProductFontStyle(), new ContentStyle(), false, false, null, null, false, null, false, null, false, null, false, false, null, null, composer, (ProductListData.ProductDataBean.$stable << 12) | 0x36000000, 134250928, 6, 0, 2145702113, 511);
                column++;
            }
            composer.endReplaceableGroup();
            // After the row comes a spacer of height 8 with a rectangular sectionSpacer
            // background. It is drawn even when items is empty.
            SpacerKt.Spacer(ComposeJavaBridges.background(ComposeJavaBridges.height(Modifier.Companion, 8), AppColors.sectionSpacer(), RectangleShapeKt.getRectangleShape()), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
