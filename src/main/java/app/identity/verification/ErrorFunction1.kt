/*
 * Dispatches a one-argument callback by kind. Kind 0 handles a certification error pair for an
 * IdentityVerificationFragment, 1 delegates a review report result Bundle to
 * ReviewListItemController, 2 returns the captured ArrayList after checking that the argument is a
 * List, and any other kind shows a fixed snackbar on a QaFragment. Each branch casts target and
 * argument to fixed types, so a mismatch throws.
 */
package app.identity.verification

import android.os.Bundle
import app.page.inquiry.QaFragment
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListItemController
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView
import app.model.Result
import app.model.RootData
import app.util.showFragmentSnackbar

class ErrorFunction1(val kind: Int, val target: Any) : (Any?) -> Any? {
    override operator fun invoke(obj: Any?): Any? {
        if (kind == 0) {
            val fragment = target as IdentityVerificationFragment
            val pair = obj as Pair<Result.Error?, *>?
            fragment.hideProgress()
            // Progress is hidden before any check, so every error path ends the loading state.
            // Codes are compared as strings: 4008 switches the phone view to WRONG_NUMBER, 400
            // shows a fixed snackbar, and anything else shows the error's own message when it has
            // one.
            val code = pair?.first?.code
            if (code == "4008") {
                fragment.setPhoneState(CertifyPhoneView.CertifyError.WRONG_NUMBER)
                return Unit
            } else if (code == "400") {
                fragment.showFragmentSnackbar("인증번호가 유효하지 않습니다.")
                return Unit
            } else if (pair != null) {
                val error = pair.first
                if (error != null) {
                    val message = error.getMessage()
                    if (message != null) {
                        fragment.showFragmentSnackbar(message)
                        return Unit
                    }
                }
                // An error without a message ends here silently, and so does a pair whose first
                // element is null.
                return Unit
            } else {
                return Unit
            }
        } else if (kind == 1) {
            return ReviewListItemController.reviewReportResultHandler(target as ReviewListItemController, obj as Bundle)
        } else if (kind == 2) {
            val list = target as ArrayList<*>
            // The cast only validates the argument. Its contents are discarded and the captured
            // list is returned unchanged.
            obj as List<*>
            return list
        } else {
            val qaFragment = target as QaFragment
            // The RootData payload is cast but never read.
            val rootData = obj as RootData?
            qaFragment.showFragmentSnackbar("신고가 접수되었습니다.")
            return Unit
        }
    }
}
