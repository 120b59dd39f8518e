/*
 * Composes the sort-and-filter bar of a product tab: a sort button, a count badge and a
 * filter-count button. The sort label comes from the filter in the navigator's list state, while
 * the filter-count label comes from the filter in the state passed to the constructor, so the two
 * buttons can read different filters. When the changed flags show no change and the composer is
 * skipping, the bar is not drawn again.
 */
package app.product.tab;

import app.category3.DefaultFilterKt;
import app.compose.actions.SearchActionReference;
import app.filter.ProductFilter;
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SortTitleKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderFilterSection implements Function2 {
	public final PagerTodayCategoryScreen viewModel;
	
    public final ProductListState state;
    
    public OrderFilterSection(PagerTodayCategoryScreen viewModel,
			ProductListState state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
		if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
			PagerTodayCategoryScreen viewModel;
			// The action is a reference to onOrderFilterClick on the captured view model, handed
			// to the sort button as its click callback.
			OrderAction left = 
					new OrderAction(0, viewModel = this.viewModel, 
					PagerTodayCategoryScreen.class, 
					"onOrderFilterClick", 
					"onOrderFilterClick()V", 0);
			TodayViewModel navigator = viewModel.getNavigator();
			ProductFilter right = viewModel.readSingle(
					navigator.getListState$brandi3().productFilter);
            // A null filter yields an empty sort label and sortTitle is not called.
            DefaultFilterKt.SortButton((kotlin.jvm.functions.Function0) left, 
            		right != null ? SortTitleKt.sortTitle(right) : "", 
            		composer, 0);
            DefaultFilterKt.CountBadge(composer, 0);
            // A missing filter counts as no applied options.
            ProductFilter right2 = viewModel.readSingle(this.state.productFilter);
            // The count text appears only when the filter is present and isFilterApplied returns
            // false: with appliedCount 3 the label is "3"; in every other case it is empty.
            DefaultFilterKt.FilterCountButton(new SearchActionReference(2, viewModel), 
            		right2 != null && !right2.isFilterApplied() ? String.valueOf(
            		right2.appliedCount()) : "", 
            		composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
