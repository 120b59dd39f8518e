/*
 * Dispatches a one-argument callback by kind. Kind 0 resets the delivery list's chip to the all
 * code and then loads more. Any other kind handles a phone verification result on the profile edit
 * screen. That result is mapped to a join status, which completes certification, shows a
 * withdrawal notice or shows an already-joined dialog.
 */
package app.delivery

import app.consent2.DialogBuilder.ConfirmDialogParams
import app.consent2.DialogBuilder
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditViewModel.JoinStatus
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment
import brandi.response.VerificationData
import app.util.showContextSnackbar
import brandi.response.ExchangeItem

// kind picks which callback runs on the target.
class ProfileEditHandler(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = target as DeliveryListViewModel
                viewModel.updateState(viewModel.deliveryState.selectedChip) { ExchangeItem.ALL.code }
                viewModel.onLoadMore()
                Unit
            }

            else -> {
                val fragment = target as ProfileEditFragment
                // p1 must pair a VerificationData with the code's certification id as a String.
                val pair = p1 as Pair<*, *>
                (pair.first as VerificationData).data?.let { data ->
                    val join = data.join
                    // A joined user is NORMAL only when isSameUser holds. A user who has not
                    // joined is NORMAL when join.available holds and UNREGISTER otherwise. For
                    // example, isJoined=true with isSameUser=false gives ALREADY_JOINED.
                    val joinStatus = if (data.isJoined) {
                        if (data.isSameUser) JoinStatus.NORMAL else JoinStatus.ALREADY_JOINED
                    } else {
                        if (join.available) JoinStatus.NORMAL else JoinStatus.UNREGISTER
                    }
                    when (joinStatus) {
                        JoinStatus.NORMAL -> {
                            // NORMAL marks the phone view as certified, shows a snackbar, stores
                            // the id and fills the name, using an empty name when certifiedName is
                            // null.
                            fragment.binding.cvMemberInfoModifyCertifyPhone.onCertified(fragment.viewModel.certifyState, true)
                            fragment.requireContext().showContextSnackbar("인증이 완료 됐어요!")
                            // The certification id is stored before the name is set.
                            fragment.certificationToken = pair.second as String
                            fragment.setNameField(data.certifiedName.orEmpty(), false)
                        }

                        JoinStatus.UNREGISTER -> {
                            fragment.showWithdrawalNotice(join.withdrawalDays)
                        }

                        JoinStatus.ALREADY_JOINED -> {
                            DialogBuilder.LoginDialogEvents.show(
                                fragment, ConfirmDialogParams(
                                    title = "알림",
                                    message = "이미 가입되어 있는 계정이 있어 해당 번호로 변경이 불가합니다.\n기존 가입된 계정으로 로그인 후 이용해주세요",
                                    confirmText = "확인"
                                )
                            ) {
                                // Confirming the dialog moves focus back to the phone certify
                                // view.
                                fragment.binding.cvMemberInfoModifyCertifyPhone.requestFocus()
                            }
                        }
                    }
                }
                // When the verification data is null, no branch runs.
                Unit
            }
        }
    }
}
