/*
 * Three one-argument callbacks selected by kind. Kind 0 maps a tab index to its title. Kind 1
 * applies a product filter returned in a fragment-result bundle. Any other kind refreshes the
 * delivery-address list fragment.
 */
package home;

import android.os.Bundle;

import base.BaseFragment;
import app.filter.ProductFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeTabs;
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment;
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;

import store.StoreEvent;
import store.StoreHomeHandler;

import tp.r_2;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    HomeTabs tabs = (HomeTabs) this.target;
                    int index = (Integer) o;
                    return (String) tabs.titles.get(index);
                }
            case 1:
                {
                    StoreHomeHandler handler = (StoreHomeHandler) this.target;
                    Bundle bundle = (Bundle) o;
                    // Only a bundle with isResult set to true is acted on. A missing key counts as
                    // false, so such a bundle is ignored.
                    if (bundle.getBoolean("isResult", false)) {
                        ProductFilter filter = (ProductFilter) bundle.getParcelable("productFilter");
                        if (filter != null) {
                            handler.viewModel.onEvent(new StoreEvent.ApplyFilter(filter));
                            // The analytics event name is a fixed prefix joined to the filter
                            // summary, after the summary passes through r_2.n with a space and an
                            // empty string.
                            String eventName = "\uc2a4\ud1a0\uc5b4\ud648_\ud544\ud130_".concat(r_2.n(filter.getSummary(), " ", ""));
                            handler.analytics.logger.log(null, eventName);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    BaseFragment fragment = (DeliveryChangeListFragment) this.target;
                    GuestDeliveryAddressesDataTable table = (GuestDeliveryAddressesDataTable) o;
                    // Any delivered address leads to a full refresh of the list.
                    fragment.onRefresh();
                    return Unit.INSTANCE;
                }
        }
    }
}
