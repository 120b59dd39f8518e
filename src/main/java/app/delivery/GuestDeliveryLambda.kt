/*
 * Runs one of four actions chosen by caseId on the stored target. Case 0 checks the guest order
 * form in a fixed order: the emailInput text, then the phone number, then the nameInput text. It
 * stops at the first failure with a snackbar and a call to observeDelayedText on the failing
 * field. When all checks pass, it encrypts the dot-joined values, shows progress and calls
 * verifyOrder. Case 1 asks the recent product view model to reload, case 2 builds a
 * SaveReviewSizeEffect from the current state, and any other caseId wraps target in a bookmark
 * change action.
 */
package app.delivery

import app.crypto.Crypto
import app.databinding.FormBinding2
import app.bookmark2.BookmarkAction
import app.log.Logger
import app.page.handlers.ReviewSizeSelectionViewModel
import app.page.handlers.SaveReviewSizeEffect
import app.product2.RecentProductEvent
import app.product2.RecentProductScreen
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.delivery_frag.GuestDeliveryFragment

class GuestDeliveryLambda(
    private val caseId: Int,
    private val target: Any
) : () -> Any? {
    override fun invoke(): Any? =
        when (caseId) {
            0 -> with(target as GuestDeliveryFragment) {
                val binding = binding as FormBinding2
                val 이름 = binding.emailInput.text.toString().trim { it <= ' ' }.also {
                    if (it.equals("", true)) {
                        showFragmentSnackbar("이름을 다시 확인해주세요. ")
                        observeDelayedText(binding.emailInput)
                        // return@with leaves only the with block, so invoke returns Unit and no
                        // request is sent.
                        return@with
                    }
                }
                val 영화폰 = phoneFormatter!!.phoneNumber().also {
                    if (!phoneFormatter!!.isValidPhoneNumber()) {
                        showFragmentSnackbar("입력하신 번호를 다시 확인해주세요.")
                        val fields = phoneFormatter!!.fields
                        // The first field that fails its isLengthInRange check is chosen, with
                        // bounds (3,3), (3,4) and (4,4) in field order. For example, a second
                        // field of 2 characters selects fields[1]. If every field passes yet the
                        // number is still invalid, null is passed.
                        observeDelayedText(
                            when {
                                !fields[0].isLengthInRange(3, 3) -> {
                                    fields[0]
                                }
                                !fields[1].isLengthInRange(3, 4) -> {
                                    fields[1]
                                }
                                !fields[2].isLengthInRange(4, 4) -> {
                                    fields[2]
                                }
                                else -> null
                            }
                        )
                        return@with
                    }
                }
                val 은화호넘 = binding.nameInput.text.toString().trim { it <= ' ' }.also {
                    if (it.equals("", true)) {
                        showFragmentSnackbar("주문번호를 확인해주세요.")
                        observeDelayedText(binding.nameInput)
                        return@with
                    }
                }
                // The parts are joined with dots as nameInput text, phone, emailInput text; for
                // example "A1", phone P and "Kim" give "A1.P.Kim".
                val 호넘문주 = "$은화호넘.$영화폰.$이름"

                val 호문암 = try {
                    Crypto.encrypt(호넘문주)
                } catch (e: Exception) {
                    Logger.error(e, e.message)
                    null
                }
                // GuestDeliveryFragmentLambda case 0 calls hideProgress when it handles the
                // response.
                showProgress("잠시만 기다려주세요.")
                // Reading viewModelLazy.value creates the view model on first use.
                val viewModel = viewModelLazy.value
                viewModel.verifyOrder(
                    orderNumberEnc = 호문암,
                    phoneNumber = 영화폰,
                    name = 이름,
                    orderNumber = 은화호넘
                )
            }
            1 -> {
                (target as RecentProductScreen)
                    .viewModel.sendEvent(RecentProductEvent.ProductEvent.ReloadEvent)
                Unit
            }
            2 -> {
                val viewModel = target as ReviewSizeSelectionViewModel
                // The effect takes the state value read through the view model itself.
                SaveReviewSizeEffect(viewModel.stateHolder.state.valueFor(viewModel))
            }
            else -> BookmarkAction.ChangeProductBookmark(target as List<*>)
        }
}
