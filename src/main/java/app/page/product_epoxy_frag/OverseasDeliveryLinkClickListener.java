/*
 * Click handler on the overseas link icon. It does the same as the logo's listener: it copies the
 * captured order group's overseasDeliveryImageUrl into a bundle and pushes the global overseas
 * delivery guide destination with it through the fragment.
 */
package app.page.product_epoxy_frag;

import android.view.View;

import app.base2.NavigationAction;

import app.bundle.BundleWriter;

import com.brandicorp.brandi3.R;

import kotlin.Unit;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

import brandi.response.BookMarkRoute;

public final class OverseasDeliveryLinkClickListener implements View.OnClickListener {
    public final ProductFragment2 productFragment;
    public final BookMarkRoute.OrderModelGroup option;

    public OverseasDeliveryLinkClickListener(ProductFragment2 productFragment, BookMarkRoute.OrderModelGroup orderModelGroup) {
        this.productFragment = productFragment;
        this.option = orderModelGroup;
    }

    @Override
    public final void onClick(View view) {
        BookMarkRoute.OrderModelGroup orderModelGroup = option;
        // When no group was captured, the URL is null but is still put under its key.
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
