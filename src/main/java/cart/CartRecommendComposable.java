/*
 * Composable content that renders one page of the cart's recommended products. For each product it
 * builds a NonBlankText with a fixed title and the product's overall position. It passes that
 * text, the product, a page-based zoning name and the stored zoning object to ProductItem. When
 * Compose reports nothing changed, the whole group is skipped.
 */
package cart;

import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import analytics.payback.NavItem;
import app.mapper.ModelMappersKt;
import product.ProductCountType;
import app.product3.ProductItemKt2;
import app.product3.ProductTag;
import app.proto.NonBlankText;
import brandi.response.ProductListData;

public final class CartRecommendComposable implements Function2 {
    public final List<ProductListData.ProductDataBean> items;
    public final int pageIndex;
    /**
     * Passed unchanged to every ProductItem call.
     */
    public final g0.l0_2 zoning;

    /**
     * The CartScreen argument is not kept.
     */
    public CartRecommendComposable(List list, int i, CartScreen cartScreen, g0.l0_2 zoning) {
        this.items = list;
        this.pageIndex = i;
        this.zoning = zoning;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed flags report no change and the composer is skipping, no item is emitted
        // at all.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List list = this.items;
            Iterator iterator = list.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int i2 = i + 1;
                // The counter can only turn negative after wrapping past Integer.MAX_VALUE items,
                // and then throwIndexOverflow raises an exception.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProductListData.ProductDataBean productDataBean = (ProductListData.ProductDataBean) next;
                int pageIndex = this.pageIndex;
                // Positions advance by three per page. Example: pageIndex 2 with local index 1
                // gives 7.
                int i3 = pageIndex * 3 + i;
                NonBlankText nonBlankText = ModelMappersKt.toNonBlankText(productDataBean);
                // The mapped text is adjusted for each item: maxLength 1, the fixed title, and the
                // overall position as its index.
                nonBlankText.maxLength = 1;
                nonBlankText.title = "광고_장바구니_이런상품도있어요.";
                nonBlankText.index = i3;
                String zoningName = p.f_2.a(pageIndex, "cartRecommendZoning");
                // Compose stability and changed-parameter flags for the item call
                int changed = ProductListData.ProductDataBean.$stable << 12 | 0x36000000;
                // Receives the overall position, the zoning name, the local index, the product,
                // the today tag, the three-count type and the cart-detail navigation item. The
                // trailing integers are passed as they stand.
                ProductItemKt2.ProductItem(
                        null,
                        i3,
                        zoningName,
                        i,
                        productDataBean,
                        false,
                        false,
                        false,
                        false,
                        false,
                        ProductTag.TodayTag,
                        ProductCountType.THREE,
                        null,
                        NavItem.CartDetail.INSTANCE,
                        null,
                        null,
                        this.zoning,
                        nonBlankText,
                        null,
                        0,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        false,
                        null,
                        false,
                        null,
                        false,
                        null,
                        false,
                        false,
                        null,
                        null,
                        composer,
                        changed,
                        134250928,
                        0,
                        0,
                        2147274977,
                        511
                );
                // Advances the local index after each item, so the next product gets the following
                // position.
                i = i2;
            }
        }
        return Unit.INSTANCE;
    }
}
