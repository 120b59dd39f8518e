package app.home.products;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.category3.DefaultFilterKt;
import app.filter.ProductFilter;
import androidx.compose.runtime.Composer;
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SortTitleKt;

/**
 * Both buttons read the page's product filter from filterState.
 */
public final class ProductFilterBar implements Function2 {

    public final OverseaCategoryPage viewModel;
    public final State filterState;

    public ProductFilterBar(OverseaCategoryPage viewModel, State filterState) {
        this.viewModel = viewModel;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // When the bits masked with 0x0B equal 2 and composer.getSkipping() is true, only composer.skipToGroupEnd() runs.
        if ((((Number) changed).intValue() & 0x0B) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            OrderClickReference orderList = new OrderClickReference(viewModel);
            ProductFilter filter = filterState.getProductFilter().resolveValue(viewModel);
            // A missing selected filter shows an empty order label.
            String orderFilterText = filter != null ? SortTitleKt.sortTitle(filter) : "";
            DefaultFilterKt.SortButton(orderList, orderFilterText, composer, 0);
            DefaultFilterKt.CountBadge(composer, 0);

            // A missing selected filter counts as no applied options.
            ProductFilter productFilter = filterState.getProductFilter().resolveValue(viewModel);
            // A default filter shows an empty label rather than a count (the page's own category is
            // no pick, as on the category list's filter button).
            int count = productFilter != null ? productFilter.appliedCount() : 0;
            String text = count > 0 ? String.valueOf(count) : "";
            OptionFilterClickAction optionClick = new OptionFilterClickAction(0, viewModel);
            DefaultFilterKt.FilterCountButton(optionClick, text, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
