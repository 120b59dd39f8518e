/*
 * Runs a deferred action with no arguments, chosen by kind, and casts the stored payload to the
 * type that case needs. Kind 0 builds and returns a navigation event to the photo review detail
 * screen. Kind 1 reports a cancelled result from the push-consent dialog and closes it. Kind 2
 * asks the main view model to pop back to the coupon shop main screen, and any other kind runs the
 * payload as a callback.
 */
package app.callbacks;

import android.os.Bundle;

import app.base.ui.PagerScreenEvent;
import app.dialog.PushAgreeDialogFragment;

import com.brandicorp.brandi3.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;
import kr.co.quavorix.brandi_app.app.page.PageEvent;
import kr.co.quavorix.brandi_app.app.page.product_frag.product.PhotoReviewState;
import kr.co.quavorix.brandi_app.app.page.product_frag.product.ProductPhotoReviewEvent;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object payload;

    public DeferredAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (kind) {
            case 0:
                PagerScreenEvent event = (PagerScreenEvent) payload;
                // The payload must be a PhotoReview; the event takes its reviews, total photo
                // count, index, product id and cloth flag in that order.
                PhotoReviewState.PhotoReviewContent.PhotoReview review = (PhotoReviewState.PhotoReviewContent.PhotoReview) event;
                result = new ProductPhotoReviewEvent.NavigationEvent.GoToPhotoReviewDetail(
                    review.getPhotoReviews(),
                    review.getTotalPhotoCount(),
                    review.getIndex(),
                    review.getProductId(),
                    review.isCloth()
                );
                break;
            case 1:
                PushAgreeDialogFragment dialogFragment = (PushAgreeDialogFragment) payload;
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(
                    new Pair("isResult", Boolean.FALSE), 
                    new Pair("isCancel", Boolean.TRUE)
                );
                // The result bundle is sent before dismiss, so the receiver gets isResult false
                // and isCancel true as the dialog closes.
                dialogFragment.sendResult(bundle);
                dialogFragment.dismiss();
                result = Unit.INSTANCE;
                break;
            case 2:
                MainViewModel viewModel = (MainViewModel) payload;
                PageEvent.PopBackStack popEvent = new PageEvent.PopBackStack(R.id.pbCouponShopMainFragment, false);
                viewModel.sendEvent(popEvent);
                result = Unit.INSTANCE;
                break;
            default:
                Function0 callback = (Function0) payload;
                // A null payload makes this branch do nothing, though it still returns Unit.
                if (callback != null) {
                    callback.invoke();
                }
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
