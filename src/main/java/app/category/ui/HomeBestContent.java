package app.category.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.filter.ProductFilter;
import androidx.compose.runtime.Composer;

/**
 * Content callback that renders nothing itself.
 */
public final class HomeBestContent implements Function2 {

    public final CategoryListScreen viewModel;
    public final ProductFilter filter;

    public HomeBestContent(CategoryListScreen viewModel, ProductFilter filter) {
        this.viewModel = viewModel;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // When the low bits masked with 0x0B equal 2 and composer.getSkipping() is true, only composer.skipToGroupEnd()
        // runs.
        if ((((Number) o2).intValue() & 0x0B) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A null filter skips the inner branch, and nothing else happens.
            viewModel.getNavigator();
            ProductFilter filter = this.filter;

            if (filter != null) {
                ProductFilter.DeliveryOption option = ProductFilter.DeliveryOption.HOME_BEST;

            }
        }
        return Unit.INSTANCE;
    }
}
