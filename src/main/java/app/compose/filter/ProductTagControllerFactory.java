package app.compose.filter;

import app.base.ui.BaseFragment;
import app.producttag.ProductTagListViewModel;
import kotlin.Unit;
import kr.co.quavorix.brandi_app.app.page.product_frag.product_tag.ProductTagListController;
import kr.co.quavorix.brandi_app.app.page.product_frag.product_tag.ProductTagListFragment;
import mm.Lazy;

/**
 * A zero-argument callback that switches on kind over one stored target. Kind 0 runs a wrapped
 * Function0 and returns Unit. Kind 1 builds and returns a ProductTagListController for a
 * ProductTagListFragment. Any other kind returns whatever BaseFragment.handleBackClick gives for
 * the fragment.
 */
public final class ProductTagControllerFactory implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object target;

    public ProductTagControllerFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(){
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((kotlin.jvm.functions.Function0) target).invoke();
                return Unit.INSTANCE;
            case 1:
                ProductTagListFragment productTagListFragment = (ProductTagListFragment) target;
                // Reading the fragment's Lazy view model here creates it if it does not exist yet,
                // and the controller is built around that instance.
                ProductTagListController productTagListController = new ProductTagListController((ProductTagListViewModel) ((Lazy) productTagListFragment.viewModelLazy).getValue());
                // The controller is registered on the fragment and also returned, so the caller
                // and the fragment hold the same instance.
                productTagListFragment.setBaseController(productTagListController);
                return productTagListController;
            default:
                return BaseFragment.handleBackClick((BaseFragment) target);
        }
    }
}
