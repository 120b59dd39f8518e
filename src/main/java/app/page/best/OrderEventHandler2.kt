/*
 * Runs one of five lambda bodies chosen by kind, and each one casts the captured receiver and the
 * argument p1 to the types it expects. Kind 0 returns the captured category as a reducer result.
 * Kind 1 routes a review error by its tag, and kind 2 closes an activity, setting a result first
 * if something was saved. Kind 3 tests whether the carts hold any product, and any other kind
 * reacts to an order clearance code. If the receiver does not match the kind, the first cast
 * throws a ClassCastException.
 */
package app.page.best

import android.content.Intent
import app.base2.NavigationAction
import app.bundle.BundleWriter
import app.callbacks3.FilterStateLambda
import app.consent.OrderResultCallback
import app.consent2.DialogBuilder
import app.model.Result
import app.page.review.ReviewListFragment2
import app.util.showFragmentSnackbar
import brandi.response.CategoryData
import brandi.response.ProductPage
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.NoScreenRequestActivity
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel.ClearanceCode
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment.DeliveryRequestType
import app.model.message

/** Lambda bodies of several screens, selected by [kind]. */
class OrderEventHandler2(private val kind: Int, private val receiver: Any) : (Any?) -> Any? {

        override fun invoke(p1: Any?): Any? {
            // Kind 0 returns the reducer value and kind 3 returns the emptiness Boolean; every
            // other kind returns Unit.
            return when (kind) {
                0 -> {
                    // sendState reducer: replaces the current category with the captured one
                    receiver as CategoryData
                }
                1 -> {
                    val fragment = receiver as ReviewListFragment2
                    // p1 is a nullable pair of an error and a tag. A null pair gives a null tag,
                    // which matches no branch, so nothing happens.
                    val pair = p1 as Pair<*, *>?
                    val tag = pair?.second as String?
                    fragment.viewModel
                    // The first element is cast to Result.Error only inside a matched branch, and
                    // a matched tag means the pair is non-null, so pair!! cannot throw there.
                    when (tag) {
                        "getUsersReviews", "getUsersReviewsIsFirst" ->
                            fragment.reviewListController.errorData = pair!!.first as Result.Error
                        "deleteReview" ->
                            fragment.showFragmentSnackbar((pair!!.first as Result.Error).message)
                    }
                    Unit
                }
                2 -> {
                    val activity = receiver as NoScreenRequestActivity
                    // p1 must be a non-null Boolean; a null throws at this cast.
                    val isSaved = p1 as Boolean
                    // Only a saved result sets a result intent with the message extra, but the
                    // activity finishes in both cases.
                    if (isSaved) {
                        val intent = Intent()
                        intent.putExtra(
                            "activity_result_toast_message",
                            "\ud3ec\uc778\ud2b8\uac00 \uc815\uc0c1\uc801\uc73c\ub85c \uc801\ub9bd\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                        )
                        activity.setResult(0, intent)
                    }
                    activity.finish()
                    // Passing 0 for both animations means the finish runs without a transition.
                    activity.overridePendingTransition(0, 0)
                    Unit
                }
                3 -> {
                    @Suppress("UNCHECKED_CAST")
                    val carts = receiver as List<ProductPage.CartData>
                    // Flattens carts to sellers to products, and a null seller or product list
                    // counts as empty. For example, two carts whose sellers hold no products give
                    // true.
                    carts.flatMap { cart -> cart.sellers.flatMap { it.seller?.products.orEmpty() } }.isEmpty()
                }
                else -> {
                    val fragment = receiver as OrderFragment
                    // A null code reaches the final branch, where the null check skips it, so
                    // nothing is shown.
                    val code = p1 as ClearanceCode?
                    when (code) {
                        ClearanceCode.HARU_REQUEST_REQUIRED -> {
                            val shipAddress = fragment.viewModel.orderSheet.value?.shipAddress
                            val info = fragment.viewModel.orderSheet.value?.info
                            // Pushes only when the current order sheet has both a ship address and
                            // info. If the sheet value itself is null, both are null and nothing
                            // is pushed, so the !! calls below cannot throw.
                            if (!arrayOf(shipAddress, info).contains(null)) {
                                val type = DeliveryRequestType.HARU
                                val args = BundleWriter()
                                args.putParcelable("shipAddressBean", shipAddress!!)
                                args.putParcelable("infoBean", info!!)
                                args.putSerializable("type", type)
                                fragment.pushFragment(NavigationAction(R.id.action_global_requestModifyFragment, args))
                            }
                        }
                        // Shows a confirm dialog with a fixed message and button text, and
                        // OrderResultCallback receives the fragment.
                        ClearanceCode.PAYMENT_METHOD_ERROR -> {
                            fragment.showConfirmDialog(
                                "\uacb0\uc81c \uc218\ub2e8 \uc624\ub958\ub85c \uc8fc\ubb38\uc774 \uc5b4\ub824\uc6cc\uc694.\n\uc7a0\uc2dc \ud6c4 \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.",
                                "\ud655\uc778",
                                OrderResultCallback(fragment),
                            )
                        }
                        ClearanceCode.TERMS_AGREE -> {
                            // Shows a titled confirm dialog, with FilterStateLambda(1) as its
                            // callback.
                            DialogBuilder.show(
                                fragment,
                                DialogBuilder.ConfirmDialogParams(
                                    "\uc54c\ub9bc",
                                    "\uad6c\ub9e4\uc870\uac74/\uc57d\uad00 \ubc0f \uac1c\uc778\uc815\ubcf4 \uc774\uc6a9\uc5d0\n\ub3d9\uc758\ud574 \uc8fc\uc138\uc694.",
                                    confirmText = "\ud655\uc778"
                                ),
                                FilterStateLambda(1)
                            )
                        }
                        else -> if (code != null) {
                            // Any other code shows its message resource, when it has one, before
                            // being passed to parseEmptyCheckOut.
                            code.messageRes?.let { fragment.showFragmentSnackbar(fragment.requireContext().getString(it)) }
                            fragment.orderController.parseEmptyCheckOut(code)
                        }
                    }
                    Unit
                }
            }
        }
}
