/*
 * Handles three result callbacks selected by $callbackId, each expecting its own context and
 * argument type. They finish phone certification on FindUserByPhoneFragment, apply a sort filter
 * returned to the folder detail screen, and read the order state after a pay method is chosen.
 */
package app.lambdas;

import android.os.Bundle;

import app.databinding.FindUserByPhoneBinding;
import app.disposable.DisposableContainer;
import app.filter.ProductFilter;
import app.order.compose2.OrderComposeViewModel;
import app.util.SnackbarKt;

import brandi.response.CertificationData;
import brandi.response.DeliveryBeans;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByPhoneFragment;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailIntent;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailScreen;
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView;

public final class CertifyCallback implements Function1 {
    public final int $callbackId;
    public final Object $context;

    public CertifyCallback(int callbackId, Object context) {
        this.$callbackId = callbackId;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        switch (this.$callbackId) {
            case 0: {
                FindUserByPhoneFragment fragment = (FindUserByPhoneFragment) this.$context;
                CertificationData certificationData = (CertificationData) it;
                // Progress is hidden and the certify view is reset with the view model's
                // disposables before the confirmation snackbar is shown.
                fragment.hideProgress();
                CertifyPhoneView certifyPhoneView = ((FindUserByPhoneBinding) fragment.getBinding()).certifyPhoneView;
                DisposableContainer disposables = fragment.getViewModel().disposables;
                certifyPhoneView.reset(disposables, false);
                SnackbarKt.showFragmentSnackbar(fragment, "인증이 완료되었습니다.");
                CertificationData.Data data = null;
                // phoneNumber receives the certification id, not a number. It becomes null when
                // the result or its data is null.
                fragment.phoneNumber = certificationData != null && (data = certificationData.data) != null ? data.certificationId : null;
                return Unit.INSTANCE;
            }
            case 1: {
                FolderDetailScreen screen = (FolderDetailScreen) this.$context;
                Bundle result = (Bundle) it;
                // The filter is applied only when the bundle flags isResult as true and carries a
                // productFilter. A missing flag counts as false, and only the filter's orderFilter
                // is sent as an intent.
                if (result.getBoolean("isResult", false)) {
                    ProductFilter productFilter = (ProductFilter) result.getParcelable("productFilter");
                    if (productFilter != null) {
                        screen.viewModel.sendIntent(new FolderDetailIntent.ChangeOrderProductFilter(productFilter.orderFilter));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                OrderComposeViewModel viewModel = (OrderComposeViewModel) this.$context;
                DeliveryBeans.DataEntity.PayMethod payMethodData = (DeliveryBeans.DataEntity.PayMethod) it;
                // The argument must be a PayMethod or the cast throws. The current orderState
                // value is returned.
                return viewModel.orderState.get();
            }
        }
    }
}
