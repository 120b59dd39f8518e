/*
 * Zero-argument lambda that runs one of several unrelated actions, chosen by selector, on the
 * object in target. Selector 0 builds Koin parameters from the cancel-price fragment's arguments
 * bundle. Selector 1 dismisses a terms dialog. Selector 2 handles the product option dialog's buy
 * step, sending the cart to members and showing a login prompt to guests. Any other selector asks
 * the image pipeline factory for a producer sequence.
 */
package app.order.actions;

import android.os.Bundle;

import analytics.payback.NavItem;

import app.consent2.DialogBuilder;

import app.refund.ProductNPayBuyActionHandler;
import app.refund.TermsDialogFragment;

import org.koin.core.parameter.ParametersHolderKt;

import com.facebook.imagepipeline.core.ProducerSequenceFactory;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelPriceFragment;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment;
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList;


public final class OrderCancelActionLambda implements Function0 {
    /**
     * Its real type depends on selector. A mismatched pair throws ClassCastException in invoke.
     */
    public final Object target;
    public final int selector;

    public OrderCancelActionLambda(int pos, Object target) {
        this.selector = pos;
        this.target = target;
    }

    @Override
    public final Object invoke() {

        switch (this.selector) {
            case 0:
                final OrderCancelPriceFragment fragment = (OrderCancelPriceFragment) this.target;
                // The values go in this order: dataEntity, sellerEntity, orderDetailsEntity,
                // selectedReason, orderRequestCancelData, then the gAuthKey string.
                // requireArguments throws if the fragment has no arguments bundle.
                return ParametersHolderKt.parametersOf(
                        fragment.requireArguments().getParcelable("dataEntity"),
                        fragment.requireArguments().getParcelable("sellerEntity"),
                        fragment.requireArguments().getParcelable("orderDetailsEntity"),
                        fragment.requireArguments().getParcelable("selectedReason"),
                        fragment.requireArguments().getParcelable("orderRequestCancelData"),
                        fragment.requireArguments().getString("gAuthKey"));
            case 1:
                TermsDialogFragment dialog = (TermsDialogFragment) this.target;
                // Dismisses the dialog and returns Unit, with no result sent back.
                dialog.dismiss();
                return Unit.INSTANCE;
            case 2:
                ProductOptionDialogFragment optionDialog = (ProductOptionDialogFragment) this.target;
                Bundle bundle;
                boolean isGuest;
                // With no cart body list, nothing happens and Unit is returned.
                CartBodyList cartBodyList = optionDialog.getOptionViewModel().getCartBodyList();
                if (cartBodyList != null) {
                    isGuest = optionDialog.getOptionViewModel().getSession().isGuest();
                    // Members get the NavItem tracker type and the cart list sent back as the
                    // dialog result. The options are closed after the result is sent.
                    if (!isGuest) {
                        bundle = new Bundle();
                        bundle.putParcelable("optionTrackerType", NavItem.ProductNPayBuy.INSTANCE);
                        bundle.putParcelable("cartBodyList", cartBodyList);
                        optionDialog.sendResult(bundle);
                        optionDialog.dismissOptions();


                    } else {
                        // Guests get a confirm dialog instead. Its message comes from the stored
                        // preference, which is empty when the key is absent.
                        // ProductNPayBuyActionHandler receives the choice made in the dialog.
                        String msg = optionDialog.getOptionViewModel().getSession().preferences.getString("nomomber_android", "");
                        DialogBuilder.LoginDialogEvents.show(optionDialog,
                                new DialogBuilder.ConfirmDialogParams("알림", msg, null, "가입하기", "비회원 구매", true, null, null, null, null),
                                new ProductNPayBuyActionHandler(optionDialog));
                    }
                }
                return Unit.INSTANCE;
            // Any selector other than 0, 1 or 2 is the image pipeline's own lazy (its network
            // fetch sequence) merged into this class; target is the ProducerSequenceFactory.
            default:
                ProducerSequenceFactory factory = (ProducerSequenceFactory) this.target;
                // The tracing check's result is not used. The call only precedes the sequence
                // lookup.
                FrescoSystrace.isTracing();
                return factory.getNetworkFetchEncodedImageProducerSequence();
        }
    }
}
