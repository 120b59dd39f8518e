/*
 * Sets up the product header for overseas delivery and wires its two overseas buttons. It reads
 * the current order group from the view model. It shows linearFour according to isOverseas, sets
 * the logo images, and shows sectionEight only when the group has fast delivery. It renders the
 * group's delivery items into the ComposeView through NumberedItemsContent and attaches listeners
 * that open the overseas delivery guide. Both listeners capture the group as it stands when invoke
 * runs, so a later change to orderGroupLiveData reaches them only after another invoke.
 */
package app.page.product_epoxy_frag;

import androidx.compose.ui.platform.ViewCompositionStrategy;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;

import com.brandicorp.brandi3.R;


import app.databinding.MainScreenBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.NumberedItemsContent;

import brandi.response.BookMarkRoute;
import brandi.response.TodayDeliveryData;
import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BindProductViewsAction implements Function1 {
    public final MainScreenBinding binding;
    public final ProductFragment2 productFragment;

    public BindProductViewsAction(MainScreenBinding binding, ProductFragment2 fragment) {
        this.productFragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object arg) {
        TodayDeliveryData todayDeliveryData = (TodayDeliveryData) arg;
        ProductFragment2 productFragment = this.productFragment;
        MainScreenBinding b = this.binding;
        BookMarkRoute.OrderModelGroup option = (BookMarkRoute.OrderModelGroup) productFragment.getViewModel()
                .orderGroupLiveData.getValue();

        b.linearFour.setVisibility((productFragment.getViewModel().isOverseas()
            ? View.VISIBLE : View.GONE));
        ImageView internationalLogo = b.iconFour;
        View overseasLinkIcon = b.iconSeven;
        b.iconTwo.setImageResource(
                R.drawable.ic_logo_jiggu_symbol);
        internationalLogo.setImageResource(R.drawable.ic_international_logo);
        internationalLogo.setVisibility(0);
        b.sectionEleven.setVisibility(8);
        b.iconNine.setVisibility(8);
        overseasLinkIcon.setVisibility(0);

        // A null group counts as having no fast delivery.
        if (option != null && option.hasFastDelivery) {
            b.sectionEight.setVisibility(View.VISIBLE);
        }
        else {
            b.sectionEight.setVisibility(View.GONE);
        }

        // If the group, its deliveryInfo or the item list is null, CollectionsKt.emptyList() is used in its place.
        List items = (option == null || option.deliveryInfo == null || option.deliveryInfo.items == null) ?
                CollectionsKt.emptyList() : option.deliveryInfo.items;

        // With an empty list, setContent is not called, so the ComposeView keeps whatever content
        // it showed before.
        if (!items.isEmpty()) {
            ComposeView composeView = b.composeView;
            // The composition is disposed when the view tree's lifecycle owner is destroyed.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
            NumberedItemsContent numberedItemsContent =
                    new NumberedItemsContent(items);
            // The content lambda is wrapped in ComposableLambdaImpl with a fixed key and tracking
            // on. On each recomposition it forwards the composer and change flags to
            // NumberedItemsContent.
            composeView.setContent((Function2) new ComposableLambdaImpl(-1652418901, true,
                    (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                        numberedItemsContent.invoke(composer, changed);
                        return Unit.INSTANCE;
                    }));
        }

        // A null option is passed through unchanged, and both listeners then put a null image URL
        // in their bundle.
        internationalLogo.setOnClickListener(new OverseasDeliveryClickListener(productFragment, option));
        overseasLinkIcon.setOnClickListener(new OverseasDeliveryLinkClickListener(productFragment, option));

        return Unit.INSTANCE;
    }
}
