/*
 * Dispatches on id to handle asynchronous results for a few screens. Ids 0 and 2 return the
 * captured value unchanged. Id 1 applies an identity verification result to its fragment. Any
 * other id opens the report flow on a QA fragment, or sends guests to sign-up.
 */
package app.dialog.filter

import android.os.Bundle
import app.consent2.DialogBuilder
import app.dialog.report.ReportBottomSheetFragment
import app.identity.verification.ResultFunction1
import app.page.inquiry.QaFragment
import app.page.inquiry.ReasonResultCallback
import app.util.createRequestKey
import app.util.setFragmentResultListener
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationViewModel
import brandi.response.ReviewReportReasonsData.ReviewReportReasonsDataBean
import brandi.response.VerificationData

class ProcessResultLambda(
    private val `$id`: Int,
    private val `$captured`: Any?
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (`$id`) {
            0 -> return `$captured`
            1 -> {
                val view = `$captured` as IdentityVerificationFragment
                // The input must be a pair of the verification response and the verification id
                // string.
                val it = it as Pair<VerificationData, String>
                view.hideProgress()
                val data = it.first.data
                // When the response has no data, only the progress indicator is hidden and nothing
                // else changes.
                if (data != null) {
                    val detail = data.join
                    view.viewModel
                    // Join status derived from the verification result
                    val status = if (data.isJoined) {
                        IdentityVerificationViewModel.VerificationState.ALREADY_JOINED
                    } else if (!detail.available) {
                        IdentityVerificationViewModel.VerificationState.UNREGISTER
                    } else {
                        IdentityVerificationViewModel.VerificationState.NORMAL
                    }
                    when (status) {
                        IdentityVerificationViewModel.VerificationState.NORMAL -> {
                            // Only the NORMAL path keeps the pair's second value as verificationId
                            // and marks the phone certification as done with the flag set to true.
                            view.verificationId = it.second
                            view.binding.cvCertifyPhone.onCertifyDone(view.viewModel.certifyState, true)
                            view.showFragmentSnackbar("인증이 완료되었습니다.")
                        }
                        IdentityVerificationViewModel.VerificationState.ALREADY_JOINED -> {
                            // ALREADY_JOINED shows a single-button confirm dialog, and
                            // ResultFunction1 with id 0 over the fragment handles its result.
                            DialogBuilder.LoginDialogEvents.show(
                                view,
                                DialogBuilder.ConfirmDialogParams(
                                    "알림",
                                    "이미 가입되어 있는 계정이 있어 추가 가입이 불가합니다.\n기존 가입된 계정으로 로그인 후 이용해주세요",
                                    confirmText = "확인"
                                ),
                                ResultFunction1(0, view)
                            )
                        }
                        IdentityVerificationViewModel.VerificationState.UNREGISTER -> {
                            // UNREGISTER passes the join detail's withdrawalDays to the
                            // withdrawn-account notice.
                            IdentityVerificationFragment.showWithdrawnAccount(view, detail.withdrawalDays)
                        }
                    }
                }
                return Unit
            }
            2 -> return `$captured`
            else -> {
                val qaFragment = `$captured` as QaFragment
                val it = it as Triple<String, List<ReviewReportReasonsDataBean>?, String>?
                if (qaFragment.isGuest()) {
                    val bundle = Bundle(qaFragment.requireParentFragment().requireArguments())
                    bundle.putInt("position", 2)
                    qaFragment.requireParentFragment().arguments = bundle
                    qaFragment.activityViewModel.showPopup(
                        MainViewModel.PopupType.SIGN_UP_POPUP,
                        scene = "상품상세 문의 탭에서 신고하기 클릭"
                    )
                } else if (it != null) {
                    val reportType = it.first
                    // A null reason list becomes an empty one, and it is wrapped in an ArrayList
                    // because putParcelableArrayList needs that type.
                    val list = it.second ?: emptyList()
                    val extra = it.third
                    val reasonList = ArrayList(list)
                    val callback = ReasonResultCallback(qaFragment, reportType, extra)
                    val requestKey = createRequestKey(qaFragment)
                    val reportSheet = ReportBottomSheetFragment()
                    val bundle = Bundle()
                    bundle.putString("requestKey", requestKey)
                    bundle.putParcelableArrayList("reasonList", reasonList)
                    reportSheet.arguments = bundle
                    val parentFragmentManager = qaFragment.parentFragmentManager
                    // The same request key serves as the sheet's fragment tag and as the result
                    // listener key, so the sheet's result reaches ReasonResultCallback with the
                    // report type and extra string.
                    reportSheet.show(parentFragmentManager, requestKey)
                    parentFragmentManager.setFragmentResultListener(requestKey, qaFragment) { bundle: Bundle -> callback(bundle) }
                }
                return Unit
            }
        }
    }
}
