/*
 * Composes one product item per list entry, but only when tag data resolves from the UI state;
 * otherwise that entry's group stays empty. Each item's position is built from the captured step
 * and offset plus its index, and that position feeds both the tracking event and the item itself.
 * Every item in one pass gets the same key text: "product" followed by step plus offset.
 */
package app.product.tab;

import app.product3.ProductItemKt2;
import app.product3.TodayProductTagData;
import app.proto.NonBlankText;
import app.base.list.FilterRepositoryHolder;
import analytics.payback.NavItem;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.ProductListData;
import kotlin.collections.CollectionsKt;

public final class ProductListContent implements Function2 {
    public final List<ProductListData.ProductDataBean> items;
    public final ProductListState uiState;
    public final PagerTodayCategoryScreen viewModel;
    public final FilterRepositoryHolder theme;
	public final int offset;
    public final int step;
    
    public ProductListContent(List<ProductListData.ProductDataBean> items, PagerTodayCategoryScreen viewModel,
			ProductListState uiState, int offset, int step,
			FilterRepositoryHolder theme) {
        this.items = items;
        this.viewModel = viewModel;
        this.uiState = uiState;
		this.offset = offset;
        this.step = step;
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
		if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
			int index = 0;
			for (Object item : this.items) {
                int pos = index + 1;
                // The index only goes negative after wrapping past Integer.MAX_VALUE;
                // CollectionsKt.throwIndexOverflow then throws ArithmeticException, and throw null
                // marks the branch as ending.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
				}
                ProductListData.ProductDataBean product =
                		(ProductListData.ProductDataBean) item;
                PagerTodayCategoryScreen vm = this.viewModel;
				// Tag data is resolved inside the loop, once for each item.
				TodayProductTagData tags =
						this.uiState.todayProductTagData.resolveValue(vm);
                // Each item is wrapped in a replaceable group with a fixed key. The group is
                // opened and closed even when tags are null, so the start and end calls stay
                // balanced for every item.
                composer.startReplaceableGroup(350454847);
                if (tags != null) {
                    int viewCount = index;
                    int tempPosition = this.step;
                    // Position is step * 2 + index + offset: with step 3, index 1 and offset 10 it
                    // is 6 + 1 + 10 = 17, and the next item gets 18.
                    int totalOffset = (
                    		tempPosition *
                    		2) +
                    		viewCount +
                    		this.offset;
                    NonBlankText trackingEvent = PagerTodayCategoryScreen.buildTrackingEvent(vm, totalOffset, product);
                    // The key text uses step + offset without the index, so step 3 and offset 10
                    // give "product13" for every item in this pass.
                    int displayIndex = tempPosition +
                    		this.offset;
                    FilterRepositoryHolder holder = this.theme;
                    ProductItemKt2.ProductItem(null, totalOffset,
                    		"product" + displayIndex,
                    		viewCount, product, false, false, false, false, false, null,
                    		null, null, NavItem.DawnDeliverySub.INSTANCE, null, null,
                    		holder.listState, trackingEvent, tags, 0,
                    		null, null, false, false, null, null, false,
                    		null, false, null, false, null, false, false, null,
                    		null, composer, (ProductListData.ProductDataBean.$stable << 12),
                    		134250496, 0, 0, 2147016673, 511);
                }
                composer.endReplaceableGroup();
                index = pos;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
