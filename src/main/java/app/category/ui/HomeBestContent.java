/*
 * Callback taking a composer and change bits. When the bits masked with 0x0B equal 2 and
 * composer.r() is true, only composer.v() runs. Otherwise it calls viewModel.getNavigator() and,
 * for a non-null captured filter, picks the HOME_BEST delivery option. In both cases it returns
 * Unit.
 */
package app.category.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.filter.ProductFilter;

public final class HomeBestContent implements Function2 {

    public final CategoryListScreen viewModel;
    public final ProductFilter filter;

    public HomeBestContent(CategoryListScreen viewModel, ProductFilter filter) {
        this.viewModel = viewModel;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        u0.k_2 composer = (u0.k_2) o;
        if ((((Number) o2).intValue() & 0x0B) == 2 && composer.r()) {
            composer.v();
        } else {
            viewModel.getNavigator();
            ProductFilter filter = this.filter;

            if (filter != null) {
                ProductFilter.DeliveryOption option = ProductFilter.DeliveryOption.HOME_BEST;

            }
        }
        return Unit.INSTANCE;
    }
}
