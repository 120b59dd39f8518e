package app.refund;

import android.os.Bundle;

import analytics.payback.NavItem;

import app.consent2.DialogBuilder;

import app.model.Result;

import app.refund2.DispatchLambda;

import com.facebook.imagepipeline.producers.LocalExifThumbnailProducer;
import com.facebook.imagepipeline.producers.e0_2;
import com.facebook.imagepipeline.producers.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment;
import kr.co.quavorix.brandi_app.app.page.refund.detail.RefundDetailEffect;

import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList;

import zb.s_2;
import zb.v_2;

/**
 * Dispatches on kind. Kind 0 builds an error toast dialog, kind 1 handles buy-now from the option
 * dialog, and any other kind builds a producer sequence.
 */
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
                // The target must be a Result.Error, or the cast throws.
                return new RefundDetailEffect.Dialog.Toast(((Result.Error)result).getMessage());
            }
            case 1: {
                final ProductOptionDialogFragment productOptionDialogFragment = (ProductOptionDialogFragment)this.target;
                final CartBodyList cartBodyList = productOptionDialogFragment.getViewModel().getCartBodyList();
                // With no cart body list, nothing happens and Unit is returned.
                if (cartBodyList != null) {
                    if (productOptionDialogFragment.getViewModel().getSession().isGuest()) {
                        // For non-members the confirm dialog's message comes from the
                        // "nomomber_android" preference. It falls back to an empty string when
                        // that preference is absent.
                        DialogBuilder.LoginDialogEvents.show(productOptionDialogFragment, new DialogBuilder.ConfirmDialogParams("알림", org.koin.java.KoinJavaComponent.<app.data.DatabaseRepository>get(app.data.DatabaseRepository.class).getAppPreferences().prefs.getString("nomomber_android", ""), null, "가입하기", "비회원 구매", true, null, null, null, null), new DispatchLambda(2, productOptionDialogFragment));
                    }
                    else {
                        final Bundle bundle = new Bundle();
                        // The receiver of the bundle reads it by these two keys.
                        bundle.putParcelable("optionTrackerType", NavItem.ProductBuyNow.INSTANCE);
                        bundle.putParcelable("cartBodyList", cartBodyList);
                        // The result is sent before the dialog closes, so the receiver gets the
                        // cart list first.
                        productOptionDialogFragment.sendResult(bundle);
                        productOptionDialogFragment.closeDialog();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final v_2 sequenceFactory = (v_2)this.target;
                final s_2 producerFactory = sequenceFactory.b;
                // Uses e0_2 with producerFactory.c. The other sequence variant uses k0_2 with
                // producerFactory.b.
                return sequenceFactory.g(new e0_2(producerFactory.i.e(), producerFactory.j, producerFactory.c), new h1_2[]{new LocalExifThumbnailProducer(producerFactory.i.f(), producerFactory.j, producerFactory.a)});
            }
        }
    }
}
