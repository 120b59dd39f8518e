/*
 * Composes one product item per entry, positioned only by the captured offset and the item's
 * index. An item renders only when tag data resolves from the UI state, and each item sits in its
 * own replaceable group. The item receives the holder's repository and a label that p.f_2.a builds
 * from the offset and the text "product".
 */
package app.product.tab;

import app.product3.ProductItemKt2;
import app.product3.TodayProductTagData;
import app.proto.NonBlankText;
import app.repository.FilterRepositoryHolder;
import analytics.payback.NavItem;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.ProductListData;
import app.util.CollectionUtils2;

public final class ProductListSimple implements Function2 {
	public final int offset;
	public final PagerTodayCategoryScreen viewModel;
	
    public final FilterRepositoryHolder theme;
    
    public final List<ProductListData.ProductDataBean> items;
    public final ProductListState uiState;
     
    
    public ProductListSimple(List<ProductListData.ProductDataBean> items, PagerTodayCategoryScreen viewModel,
			ProductListState uiState, int offset, FilterRepositoryHolder theme) {
        this.items = items;
        this.viewModel = viewModel;
        this.uiState = uiState;
		this.offset = offset;
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
		if ((((Number) changed).intValue() & 11) != 2 || !composer2.getSkipping()) {
			int index = 0;
			for (Object item : this.items) {
                int pos = index + 1;
                // If the index wraps negative after Integer.MAX_VALUE entries,
                // CollectionUtils2.throwIndexOverflow is called, and throw null raises a
                // NullPointerException should that call return.
                if (index < 0) {
                    CollectionUtils2.throwIndexOverflow();
                    throw null;
				}
                ProductListData.ProductDataBean product =
                		(ProductListData.ProductDataBean) item;
                PagerTodayCategoryScreen vm = this.viewModel;
				TodayProductTagData tags = 
						this.uiState.todayProductTagData.resolveValue(vm);
                // The group is opened and closed for every item, including those with no tags, so
                // start and end calls stay balanced.
                composer2.startReplaceableGroup(350367220);
                if (tags != null) {
                    // Position is offset * 2 + index: offset 4 and index 2 give 8 + 2 = 10, and
                    // the next item gets 11.
                    int totalOffset = (this.offset * 2) + index;
                    NonBlankText trackingEvent = PagerTodayCategoryScreen.buildTrackingEvent(vm, totalOffset, product);
                    // The label input is the offset alone, so every item in one pass gets the same
                    // label.
                    int displayIndex = this.offset;
                    FilterRepositoryHolder holder = this.theme;
                    ProductItemKt2.ProductItem(null, totalOffset, 
                    		p.f_2.a(displayIndex, "product"), 
                    		index, product, false, false, false, false, false, null, 
                    		null, null, NavItem.DawnDeliverySub.INSTANCE, null, null, 
                    		holder.repository, trackingEvent, tags, 0, 
                    		null, null, false, false, null, null, false, 
                    		null, false, null, false, null, false, false, null, 
                    		null, composer2, (ProductListData.ProductDataBean.BITMASK_WORDS << 12), 
                    		134250496, 0, 0, 2147016673, 511);
                }
                composer2.endReplaceableGroup();
                index = pos;
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
