/*
 * Supplies one of two lazily computed values chosen by callbackId. For the notification screen it
 * returns Unit. For the product detail fragment it builds Koin parameters that hold the fragment's
 * "searchWord" argument.
 */
package app.ui.search;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.page.inquiry.ProductDetailFragment;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.NotificationScreen;

/**
 * The constructor sets callbackId, so each context type always reaches its own branch.
 */
public final class SearchWordSupplier implements Function0 {
    public final int callbackId;
    public final Object context;

    public SearchWordSupplier(NotificationScreen notificationScreen, MainViewModel mainViewModel) {
        this.callbackId = 0;
        this.context = notificationScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                ((NotificationScreen) this.context).getClass();
                return Unit.INSTANCE;
            default:
                // requireArguments throws when the fragment has no arguments. A missing
                // "searchWord" key passes null into the parameters.
                return ParametersHolderKt.parametersOf(((ProductDetailFragment) this.context).requireArguments().getString("searchWord"));
        }
    }

    public SearchWordSupplier(ProductDetailFragment productDetailFragment) {
        this.callbackId = 1;
        this.context = productDetailFragment;
    }
}
