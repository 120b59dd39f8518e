/*
 * Four unrelated zero-argument actions share this class, picked by kind, and each casts target to
 * its own type. They confirm a permission dialog, build a review-write navigation effect for an
 * alarm, start a review from a view holder, or create the product detail page's controller. Kinds
 * 0 and 2 return Unit, while 1 and the default return the object they build.
 */
package app.callback;

import app.dialog.PermissionDialogFragment;
import app.epoxy.ReviewItemModel;
import app.page.inquiry.ProductDetailFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.NotificationEffect;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailController;

import brandi.response.AlarmNotification;
import androidx.core.os.BundleKt;

public final class MultiActionInvoker implements Function0
{
    public final int kind;

    public final Object target;

    public MultiActionInvoker(int _kind, Object _target)
    {
        kind = _kind;
        target = _target;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                PermissionDialogFragment dialogFragment = (PermissionDialogFragment)target;
                // The bundle carries isResult=true and is sent before dismiss is called, the same
                // order ResultDismissAction uses.
                dialogFragment.sendResult(BundleKt.bundleOf(new Pair<>("isResult", true)));
                dialogFragment.dismiss();

                return Unit.INSTANCE;
            case 1:
                AlarmNotification.MyAlarmData data = (AlarmNotification.MyAlarmData)target;

                // Only wraps the alarm data in a navigation effect. The caller decides what to do
                // with the returned object.
                return new NotificationEffect.Navigation.GoToReviewWrite(data);
            case 2:
                ReviewItemModel.ReviewViewHolder rvh = (ReviewItemModel.ReviewViewHolder)target;
                rvh.startReview();
                return Unit.INSTANCE;
            default:
                ProductDetailFragment pdf = (ProductDetailFragment)target;
                // Every call builds a new DetailController from the page's two view models, stores
                // it with setBaseController and returns that same instance.
                DetailController controller = new DetailController(pdf.getViewModel(), pdf.getActivityViewModel());
                pdf.setBaseController(controller);
                return controller;
        }
    }
}
