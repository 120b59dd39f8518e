package app.bookmark2;

import analytics.payback.NavItem;
import app.filter.FilterRepositoryHolder;
import app.mapper.ModelMappersKt;
import app.model.ProductModel;
import app.product3.ContentStyle;
import app.product3.GridColumns;
import app.product3.ProductItemKt2;
import app.product3.ProductTag;
import brandi.response.ProductListData;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.k_2;

public final class ProductListContent implements Function2 {
    public final List<ProductListData.ProductDataBean> items;
    public final int page;
    public final FilterRepositoryHolder state;

    /**
     * restockScreen is accepted but not stored.
     */
    public ProductListContent(List<ProductListData.ProductDataBean> list, int page, RestockScreen restockScreen, FilterRepositoryHolder filterRepositoryHolder) {
        this.items = list;
        this.page = page;
        this.state = filterRepositoryHolder;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        k_2 composer = (k_2) p0;
        if ((((Number) p1).intValue() & 0xb) != 2 || !composer.r()) {
            int index = 0;
            // An empty list calls ProductItem zero times. Otherwise the body runs once per bean,
            // in list order.
            for (Object obj : items) {
                int nextIndex = index + 1;
                // Index overflow check of Kotlin's indexed iteration
                if (index < 0) {
                    nm.w_2.l();
                    throw null;
                }
                ProductListData.ProductDataBean bean = (ProductListData.ProductDataBean) obj;
                int currentPage = this.page;
                // Three slots per page, so page 2, index 1 gives position 7. Positions stay
                // distinct across pages only while each list holds at most three items.
                int position = currentPage * 3 + index;
                String key = p.f_2.a(currentPage, "product");
                ProductModel model = ModelMappersKt.toProductModelFromSummary(bean);
                // The same position goes to the model and to ProductItem, and index is passed
                // separately.
                model.position = position;
                g0.l0_2 handler = this.state.handler;
                ProductTag tag = ProductTag.None;
                GridColumns columns = GridColumns.THREE;
                ContentStyle style = new ContentStyle(0, 109);
                String trackingKey = bean.trackingKey;
                // The bean class's stability value is shifted left by 12 and ORed with the fixed
                // bits 0x36000000.
                int changed = ProductListData.ProductDataBean.stability << 12 | 0x36000000;
                ProductItemKt2.ProductItem(null, position, key, index, bean, false, false, false, true, false, tag, columns,
                        null, NavItem.RestockAlert.INSTANCE, null, null, handler, model, null, 16, style, null, false, false,
                        null, null, false, null, false, null, false, trackingKey, false, false, null, null, composer, changed,
                        134250928, 6, 384, 2145702113, 493);
                index = nextIndex;
            }
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
