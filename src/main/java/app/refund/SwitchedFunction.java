/*
 * No-argument callback whose behavior depends on kind. Kind 0 turns a failed Result into a toast
 * effect with its error message. Kind 1 finishes the buy-now step of the product option dialog:
 * guests are sent to a login dialog, and for others the cart data goes back to the caller. Any
 * other kind builds a decoded-image producer sequence for an asset uri.
 */
package app.refund;

import android.os.Bundle;

import analytics.payback.NavItem;

import app.consent2.DialogBuilder;

import app.model.Result;

import app.refund2.DispatchLambda;

import com.facebook.common.util.UriUtil;
import com.facebook.imagepipeline.core.ProducerSequenceFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment;
import kr.co.quavorix.brandi_app.app.page.refund.detail.RefundDetailEffect;

import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList;

public final class SwitchedFunction implements Function0
{
    public final int kind;

    public final Object target;

    public SwitchedFunction(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final Result result = (Result)this.target;
                // The target must be a Result.Error; any other Result subtype fails the cast.
                return new RefundDetailEffect.Dialog.Toast(((Result.Error)result).getMessage());
            }
            case 1: {
                final ProductOptionDialogFragment productOptionDialogFragment = (ProductOptionDialogFragment)this.target;
                final CartBodyList cartBodyList = productOptionDialogFragment.getViewModel().getCartBodyList();
                // With no cart body list, nothing happens and Unit is returned.
                if (cartBodyList != null) {
                    if (productOptionDialogFragment.getViewModel().getSession().isGuest()) {
                        // Guests get a confirm dialog whose message is read from the app
                        // preferences key nomomber_android, empty if absent; its actions go to
                        // DispatchLambda with kind 2.
                        DialogBuilder.LoginDialogEvents.show(productOptionDialogFragment, new DialogBuilder.ConfirmDialogParams("알림", org.koin.java.KoinJavaComponent.<app.data.DatabaseRepository>get(app.data.DatabaseRepository.class).getAppPreferences().prefs.getString("nomomber_android", ""), null, "가입하기", "비회원 구매", true, null, null, null, null), new DispatchLambda(2, productOptionDialogFragment));
                    }
                    else {
                        // Members get a result bundle holding the buy-now tracker type and the
                        // cart list; the result is sent before the dialog closes.
                        final Bundle bundle = new Bundle();
                        bundle.putParcelable("optionTrackerType", NavItem.ProductBuyNow.INSTANCE);
                        bundle.putParcelable("cartBodyList", cartBodyList);
                        productOptionDialogFragment.sendResult(bundle);
                        productOptionDialogFragment.closeDialog();
                    }
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 ends here and expects a ProducerSequenceFactory target.
            default: {
                final ProducerSequenceFactory sequenceFactory = (ProducerSequenceFactory)this.target;
                // The image pipeline's own lazy merged into this class: the local asset fetch
                // sequence (asset fetch, exif thumbnail), as the pipeline serves an asset uri.
                return sequenceFactory.getDecodedImageProducerSequence(ImageRequest.fromUri(UriUtil.LOCAL_ASSET_SCHEME + ":///"));
            }
        }
    }
}
