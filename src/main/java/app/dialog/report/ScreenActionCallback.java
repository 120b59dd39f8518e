/*
 * Runs one of four screen actions picked by $callbackId, against a context whose type must match
 * that branch: posting a review report, going back from the photo picker, applying a typed coupon
 * code on the point list, or installing a request-modify controller. Only the last branch returns
 * something other than Unit.
 */
package app.dialog.report;

import android.os.BaseBundle;

import androidx.lifecycle.t1_2;

import app.databinding.CoordinatorFormBinding;

import coroutine.builders.CoroutineBuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.dialog.report.ReviewReportDialogFragment;
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyController;
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment;
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment$c;
import kr.co.quavorix.brandi_app.app.page.point_frag.point.PointListFragment;

import photopicker.PhotoPickerComposeScreen;

import text.StringUtils;

public final class ScreenActionCallback implements Function0 {
    public final int $callbackId;
    public final Object $context;

    public ScreenActionCallback(int callbackId, Object context) {
        this.$callbackId = callbackId;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.$callbackId) {
            case 0: {
                ReviewReportDialogFragment reviewReportDialogFragment = (ReviewReportDialogFragment) this.$context;
                BaseBundle bundle = reviewReportDialogFragment.pendingBundle;
                // Without a pending bundle nothing is sent. Otherwise the report is posted in the
                // view model's coroutine scope with the bundle's "reasonId", which is null if that
                // key is absent.
                if (bundle != null) {
                    ProductListViewModel createViewModel = reviewReportDialogFragment.createViewModel();
                    String string = bundle.getString("reasonId");
                    CoroutineBuildersKt.launch(t1_2.a(createViewModel), null, new ProductListViewModel$postItemsReport$1(createViewModel, string, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((PhotoPickerComposeScreen) this.$context).fragment.requireActivity().onBackPressed();
                return Unit.INSTANCE;
            case 2: {
                PointListFragment pointListFragment = (PointListFragment) this.$context;
                // The input is trimmed before it is applied, so "  AB12 " is applied as "AB12".
                pointListFragment.applyCoupon(StringUtils.trim(((CoordinatorFormBinding) pointListFragment.getBinding()).inputText.getText().toString()).toString());
                return Unit.INSTANCE;
            }
            default: {
                RequestModifyFragment requestModifyFragment = (RequestModifyFragment) this.$context;
                // The controller gets the fragment's view model and a reference to its
                // completeSelect method. It is then set as the fragment's base controller and
                // returned to the caller.
                RequestModifyController requestModifyController = new RequestModifyController(requestModifyFragment.getViewModel(), new RequestModifyFragment$c(0, requestModifyFragment, RequestModifyFragment.class, "completeSelect", "completeSelect()V", 0));
                requestModifyFragment.setBaseController(requestModifyController);
                return requestModifyController;
            }
        }
    }
}
