/*
 * Dispatches on id to apply results to different fragments. Id 0 returns the captured value. Id 1
 * finishes phone certification, id 2 routes review-list errors, and any other id stores an order
 * model group on a QA controller.
 */
package app.dialog.filter

import app.model.Result
import app.page.inquiry.QaFragment
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment
import brandi.response.BookMarkRoute
import brandi.response.CertificationData

class ResultHandlerLambda(
    private val `$id`: Int,
    private val `$captured`: Any?
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (`$id`) {
            0 -> return `$captured`
            1 -> {
                val view = `$captured` as IdentityVerificationFragment
                val it = it as CertificationData?
                view.hideProgress()
                // The certify view is marked done with the flag set to false. The session key
                // becomes null if the response or its data is null.
                view.binding.cvCertifyPhone.onCertifyDone(view.viewModel.certifyState, false)
                view.showFragmentSnackbar("인증이 완료되었습니다.")
                view.sessionKey = it?.data?.certificationId
                // The phone number is read back from the certify view after it has been updated.
                view.phoneNumber = view.binding.cvCertifyPhone.getPhoneNumber()
                return Unit
            }
            2 -> {
                val view = `$captured` as ReviewListFragment
                val it = it as Pair<Result.Error, String>?
                it?.let {
                    val apiName = it.second
                    view.viewModel
                    if (apiName == "getProductsReviewsFirst") {
                        view.controller.errorData = it.first
                    } else {
                        view.viewModel
                        if (apiName == "getProductsReviews") {
                            view.controller.errorData = it.first
                        } else {
                            view.viewModel
                            if (apiName == "requestMetaData") {
                                view.controller.errorData = it.first
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                val fragment = `$captured` as QaFragment
                // The input must be an OrderModelGroup; anything else, null included, throws on
                // the cast.
                val it = it as BookMarkRoute.OrderModelGroup

                fragment.qaController.productData = it
                return Unit
            }
        }
    }
}
