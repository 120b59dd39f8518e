/*
 * Applies a loaded response to the fragment chosen by kind. Kind 0 handles a verification response
 * for an IdentityVerificationFragment, 1 stores photo review data on a ReviewListFragment's
 * controller, and any other kind sets a QaFragment controller's question list. For verification,
 * the response is mapped to a VerificationState, and each state drives one outcome: starting the
 * code timer, showing a CertifyAccountDialog whose result is handled by ListFunction1, or showing
 * unregister info.
 */
package app.identity.verification

import android.os.Bundle
import app.topbar.TopBarUtils
import app.databinding.CertifyPhoneBinding2
import app.dialog.CertifyAccountDialog
import androidx.core.os.bundleOf
import app.page.inquiry.QaFragment
import app.base2.BaseFragment
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationViewModel
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment
import brandi.response.PhotoReviewData
import brandi.response.QnAListData
import brandi.response.VerificationData
import app.util.showFragmentSnackbar

class ResponseFunction1(val target: BaseFragment<*, *>, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(obj: Any?): Any? {
        val base = target
        if (kind == 0) {
            val fragment = base as IdentityVerificationFragment
            val response = obj as VerificationData?
            fragment.hideProgress()
            // A null response or null data returns after progress is hidden, leaving the screen
            // with neither timer nor dialog.
            val verification = response ?: return Unit
            val data = verification.data ?: return Unit
            val join = data.join
            // isJoined is checked first, so a joined user maps to ALREADY_JOINED even when join is
            // unavailable. The branches below pair ordinal 0 with the timer, 1 with the account
            // dialog and 2 with unregister info, so they depend on the enum's declaration order.
            val state = if (data.isJoined) {
                IdentityVerificationViewModel.VerificationState.ALREADY_JOINED
            } else if (!join.available) {
                IdentityVerificationViewModel.VerificationState.UNREGISTER
            } else {
                IdentityVerificationViewModel.VerificationState.NORMAL
            }
            val ordinal = state.ordinal
            if (ordinal == 0) {
                (fragment.binding as CertifyPhoneBinding2).certifyPhoneView.startTimer(fragment.viewModel.certifyState, true)
                fragment.showFragmentSnackbar("인증번호를 발송했습니다.\n인증번호가 오지 않는 경우 정보를 다시 확인해 주세요.")
            } else if (ordinal == 1) {
                val resultListener = ListFunction1(0, fragment)
                // The same unique tag serves as the dialog's fragment tag and as the result
                // request key, which ties the dialog's result to the listener registered below.
                val requestKey = TopBarUtils.uniqueTag(fragment)
                val dialog = CertifyAccountDialog()
                val bundle: Bundle = bundleOf("requestKey" to requestKey)
                bundle.putParcelable("join", join)
                bundle.putBoolean("isCancel", false)
                dialog.arguments = bundle
                val fragmentManager = fragment.parentFragmentManager
                dialog.show(fragmentManager, requestKey)
                // The fragment is the lifecycle owner, so results stop arriving once it is
                // destroyed. ListFunction1 kind 0 then reads isResult from the delivered bundle.
                fragmentManager.setFragmentResultListener(requestKey, fragment) { _, result -> resultListener(result) }
            } else if (ordinal == 2) {
                val info = join.withdrawalDays
                fragment.showUnregisterInfo(info)
            } else {
                // Reached only if the state's ordinal is greater than 2.
                throw NoWhenBranchMatchedException()
            }
            return Unit
        }
        return if (kind == 1) {
            val fragment = base as ReviewListFragment
            // A null response assigns null, which clears the controller's image data.
            val reviewImages = obj as PhotoReviewData?
            fragment.controller.reviewImagesData = reviewImages?.data
            Unit
        } else {
            val qaFragment = base as QaFragment
            // The cast is unchecked, so elements of another type fail only when the controller
            // reads them. A null list is assigned as null.
            val list = obj as List<*>?
            @Suppress("UNCHECKED_CAST")
            qaFragment.qaController.productQADataList = list as List<QnAListData.DataBean>?
            Unit
        }
    }
}
