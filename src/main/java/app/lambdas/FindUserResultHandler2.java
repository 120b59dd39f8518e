/*
 * Handles the reply to a phone code request on FindUserByPhoneFragment. It hides progress, then
 * derives a status from whether the number is already joined or can join. Depending on that status
 * it either starts code entry with a snackbar, or logs a tracker event and shows a dialog about a
 * withdrawn account. A null reply or null reply data only hides progress.
 */
package app.lambdas;

import formatting.StringFormatUtil;

import android.os.Bundle;

import app.consent2.DialogBuilder;
import app.databinding.FindUserByPhoneBinding;
import app.util.SnackbarKt;

import analytics.payback.PaybackTracker;

import brandi.response.VerificationData;

import format.FormatHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditViewModel;
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByPhoneFragment;

public final class FindUserResultHandler2 implements Function1 {
    public final FindUserByPhoneFragment fragment;

    public FindUserResultHandler2(FindUserByPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        VerificationData verificationData = (VerificationData) obj;
        FindUserByPhoneFragment fragment = this.fragment;
        fragment.hideProgress();
        if (verificationData != null) {
            VerificationData.DataBean dataBean = verificationData.data;
            if (dataBean != null) {
                VerificationData.DataBean.Join join = dataBean.join;
                fragment.getViewModel().getClass();
                // The status is NORMAL when the number is joined or join.available is set, and
                // UNREGISTER otherwise.
                ProfileEditViewModel.Status status = (dataBean.isJoined || join.available) ? ProfileEditViewModel.Status.NORMAL : ProfileEditViewModel.Status.UNREGISTER;
                int ordinal = status.ordinal();
                // Ordinal 0 binds the certify view and shows the sent-code snackbar, ordinal 2
                // shows the dialog, and any other ordinal does nothing.
                if (ordinal != 0) {
                    if (ordinal == 2) {
                        PaybackTracker tracker = fragment.getTrackerService().tracker;
                        Bundle bundle = new Bundle();
                        // The event bundle carries the current page's tracker name.
                        bundle.putString("공통_탈퇴팝업_리퍼럴_1D", fragment.getPageTrackerType().trackerName);
                        Unit unit = Unit.INSTANCE;
                        tracker.sendEvent(bundle, "공통_탈퇴팝업");
                        // A positive startDate is formatted with a suffix and placed in the
                        // message. A startDate of 0 or less inserts an empty string, so the
                        // message's two fixed parts join directly.
                        String str = join.startDate > 0 ? StringFormatUtil.format(join.startDate, "일 전 ") : "";
                        DialogBuilder.LoginDialogEvents.show(fragment, new DialogBuilder.ConfirmDialogParams(null, FormatHelper.format("이 번호로 가입된 계정이\n", str, "탈퇴 처리되었습니다."), "가입은 탈퇴 후 30일이 지나야 가능합니다.", "확인", null, false, null, null, null, null, 16368), new MultiActionFunction1(0, fragment));
                    }
                } else {
                    ((FindUserByPhoneBinding) fragment.getBinding()).certifyPhoneView.bind(fragment.getViewModel().disposables, true);
                    SnackbarKt.showFragmentSnackbar(fragment, "인증번호를 발송했습니다.\n인증번호가 오지 않는 경우 정보를 다시 확인해 주세요.");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
