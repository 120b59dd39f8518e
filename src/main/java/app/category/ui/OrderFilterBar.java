/*
 * Renders a filter bar in three steps through DefaultFilterKt: an order button labelled with the
 * filter's order text, then a divider, then an option button labelled with the selected option
 * count. Each button gets its own click handler built around the view model. When the change bits
 * masked with 0x0B equal 2 and composer.r() is true, only composer.v() runs and none of these
 * steps happen.
 */
package app.category.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.category3.DefaultFilterKt;
import app.filter.ProductFilter;

public final class OrderFilterBar implements Function2 {

    public final CategoryListScreen viewModel;
    public final ProductFilter filter;

    public OrderFilterBar(CategoryListScreen viewModel, ProductFilter filter) {
        this.viewModel = viewModel;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        u0.k_2 composer = (u0.k_2) o;
        if ((((Number) o2).intValue() & 0x0B) == 2 && composer.r()) {
            composer.v();
        } else {
            OrderClickFunction function0 = new OrderClickFunction(viewModel);
            viewModel.getNavigator();
            ProductFilter filter = this.filter;
            String text = filter != null ? filter.getOrderText() : "";
            DefaultFilterKt.OrderFilterButton(0, text, function0, composer);

            DefaultFilterKt.FilterDivider(composer, 0);

            DefaultSortFunction sortFunction = new DefaultSortFunction(viewModel);
            viewModel.getNavigator();
            String selectedCount;
            // A null or default filter leaves the label empty; otherwise the count is shown as
            // text, so three selected options give "3".
            if (filter != null && !filter.isDefault())
                selectedCount = String.valueOf(filter.getSelectedOptionCount());
            else
                selectedCount = "";

            DefaultFilterKt.OptionFilterButton(0, selectedCount, sortFunction, composer);
        }
        return Unit.INSTANCE;
    }
}
