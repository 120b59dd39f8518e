/*
 * Runs one of three behaviours chosen by caseId, casting target and the argument to the types that
 * case expects. Case 0 handles a guest order lookup response. It reads the form again, builds and
 * encrypts the dot-joined lookup string and hides the progress indicator. When the host activity
 * is a BaseActivity, it also closes the keyboard and sends a delivery list action carrying the
 * entered values. Case 1 returns target as a String, and any other caseId returns the stored
 * is_push_marketing_email flag, with false as the default.
 */
package app.delivery

import app.base2.BaseActivity
import app.crypto.Crypto
import app.databinding.FormBinding2
import app.log.Logger
import app.model.BaseResponse
import app.tabs.TabViewModel
import kr.co.quavorix.brandi_app.app.page.delivery_frag.DeliveryListFragment
import kr.co.quavorix.brandi_app.app.page.delivery_frag.GuestDeliveryFragment

class GuestDeliveryFragmentLambda(
    private val caseId: Int,
    private val target: Any
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (caseId) {
            0 -> with(target as GuestDeliveryFragment) {
                val baseResponse = value as BaseResponse<*>
                val binding = binding as FormBinding2
                // Trimming with it <= ' ' strips leading and trailing spaces and control
                // characters, so input made only of whitespace becomes empty.
                val 이름 = binding.emailInput.text.toString().trim { it <= ' ' }
                val 영화폰 = phoneFormatter!!.phoneNumber()
                val 은화호넘 = binding.nameInput.text.toString().trim { it <= ' ' }
                val 호넘문주 = "$은화호넘.$영화폰.$이름"
                // A failed encryption is logged and gives null, so the action is still sent, with
                // orderNumberEnc set to null, instead of stopping here.
                val 호암 = try {
                    Crypto.encrypt(호넘문주)
                } catch (e: Exception) {
                    Logger.error(e, e.message)
                    null
                }
                hideProgress()
                requireActivity().run {
                    if (this is BaseActivity) {
                        hideKeyboard()
                        with(DeliveryListFragment.Companion){
                            onEvent(
                                event = deliveryListActionWithArgs(
                                    name = 이름,
                                    phoneNumber = 영화폰,
                                    orderNumber = 은화호넘,
                                    orderNumberEnc = 호암,
                                    orderNumberEnc64 = null,
                                    needReload = null
                                )
                            )
                        }
                    }
                }
            }
            1 -> with(value as String) { target as String }
            else ->
                with(target as TabViewModel) {
                    with(value as Boolean) {
                        // The Boolean argument is not read; the result comes only from
                        // preferences, and a missing key reads as false.
                        session.storage().preferences.getBoolean("is_push_marketing_email", false)
                    }
                }
        }
}
