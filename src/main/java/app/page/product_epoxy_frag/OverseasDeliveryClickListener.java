/*
 * Click handler on the international logo that opens the overseas delivery guide. It takes the
 * order group captured when BindProductViewsAction ran and puts that group's
 * overseasDeliveryImageUrl into a BundleWriter under the same key. It then pushes the global guide
 * destination with that bundle through the fragment.
 */
package app.page.product_epoxy_frag;

import android.view.View;

import app.base2.NavigationAction;

import app.bundle.BundleWriter;

import com.brandicorp.brandi3.R;

import kotlin.Unit;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

import brandi.response.BookMarkRoute;

public final class OverseasDeliveryClickListener implements View.OnClickListener {
    public final ProductFragment2 productFragment;
    public final BookMarkRoute.OrderModelGroup option;

    public OverseasDeliveryClickListener(ProductFragment2 productFragment, BookMarkRoute.OrderModelGroup orderModelGroup) {
        this.productFragment = productFragment;
        this.option = orderModelGroup;
    }

    @Override
    public final void onClick(View view) {
        BookMarkRoute.OrderModelGroup orderModelGroup = option;
        // A null group gives a null URL. The key is still written to the bundle, so the guide gets
        // the key with a null value.
        String overseasDeliveryImageUrl = orderModelGroup != null ? orderModelGroup.overseasDeliveryImageUrl : null;
        BundleWriter bundleWriter = new BundleWriter();
        String imageUrl = overseasDeliveryImageUrl;
        bundleWriter.bundle.putString("overseasDeliveryImageUrl", imageUrl);
        Unit unit = Unit.INSTANCE;
        int id = R.id.action_global_overseasDeliveryGuideFragment;
        NavigationAction navigation = new NavigationAction(id, bundleWriter);
        productFragment.pushFragment(navigation);
    }
}
