package app.home.products;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.category3.DefaultFilterKt;
import app.filter.ProductFilter;
import androidx.compose.runtime.Composer;

/**
 * The order button reads the navigator's selected filter, while the option button reads the filter
 * for filterState.filterId.
 */
public final class ProductFilterBar implements Function2 {

    public final OverseaCategoryPage viewModel;
    public final MainViewModel filterState;

    public ProductFilterBar(OverseaCategoryPage viewModel, MainViewModel filterState) {
        this.viewModel = viewModel;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // When the bits masked with 0x0B equal 2 and composer.getSkipping() is true, only composer.skipToGroupEnd() runs.
        if ((((Number) o2).intValue() & 0x0B) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            OrderClickReference orderList = new OrderClickReference(0, viewModel, OverseaCategoryPage.class, "onOrderFilterClick", "onOrderFilterClick()V", 0);
            PhotoReviewImagesViewModel navigator = viewModel.getNavigator();
            ProductFilter filter = navigator.findFilter(navigator.uiState.selectedFilterId);
            // A missing selected filter shows an empty order label.
            String orderFilterText = filter != null ? filter.getOrderText() : "";
            DefaultFilterKt.OrderFilterButton(0, orderFilterText, orderList, composer);
            DefaultFilterKt.FilterDivider(composer, 0);

            // This result is used without a null check, so resolveFilter must return non-null for
            // this id.
            ProductFilter productFilter = viewModel.resolveFilter(filterState.filterId);
            // A default filter shows an empty label rather than a count.
            String text = productFilter.isDefault() ? "" : String.valueOf(productFilter.getSelectedOptionCount());
            OptionFilterClickAction optionClick = new OptionFilterClickAction(0, viewModel);
            DefaultFilterKt.OptionFilterButton(0, text, optionClick, composer);
        }
        return Unit.INSTANCE;
    }
}
