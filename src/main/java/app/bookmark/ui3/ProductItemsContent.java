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
 * Draws one row of products. $rowIndex and the parent's columnCount give each item its position in
 * the whole list.
 */
public final class ProductItemsContent implements Function2 {
    public final List<ProductDataBean> $arr;
    public final FilterRepositoryHolder $imgLoader;
    public final DiscountScreen $parent;
    public final int $rowIndex;

    public ProductItemsContent(List<ProductDataBean> productDataBeanList, int i, DiscountScreen discountScreen, FilterRepositoryHolder filterRepositoryHolder) {
        this.$arr = productDataBeanList;
        this.$rowIndex = i;
        this.$parent = discountScreen;
        this.$imgLoader = filterRepositoryHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer p0, int p1) {
        if ((p1 & 11) == 2 && p0.getSkipping()) {
            p0.skipToGroupEnd();
            return;
        }
        Iterable iterable = this.$arr;
        // Read once per composition, so every item in the row uses the same column count.
        int columnCount = this.$parent.getColumnCount();
        int i = 0;
        for (Object obj : iterable) {
            int i2 = i + 1;
            // Reached only if the counter overflowed past Integer.MAX_VALUE. The throw ends the
            // call either way.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ProductDataBean productDataBean = (ProductDataBean) obj;
            int i3 = this.$rowIndex;
            // Keyed by row index, so all items in one row get the same label.
            String strA = "product" + i3;
            NonBlankText productModelFromSummary = ModelMappersKt.toProductModelFromSummary(productDataBean);
            // Absolute position is row times columns plus column. For example, row 2 with 3
            // columns and item 1 gives 7. This uses the parent's columnCount, not the THREE passed
            // below.
            productModelFromSummary.index = (i3 * columnCount) + i;
            LazyListState actionCallback = this.$imgLoader.listState;
            ProductTag productTag = ProductTag.None;
            GridColumns productColumnCount = GridColumns.THREE;
            ProductFontStyle contentStyle = new ProductFontStyle();
            String strFolderId = productDataBean.getFolderId();
            int changed = (ProductDataBean.$stable << 12) | 0x36000000;
            ProductItemKt2.ProductItem(null, (i3 * columnCount) + i, strA, i, productDataBean, false, false, false, true, true, productTag, productColumnCount, FooterContent.BottomText, NavItem.AdditionalDiscount.INSTANCE, null, null, actionCallback, productModelFromSummary, null, 16, contentStyle, new ContentStyle(), false, false, null, null, false, null, false, null, false, strFolderId, false, false, null, null, p0, changed, 134250934, 6, 384, 2145702113, 493);
            i = i2;
        }
    }
}
