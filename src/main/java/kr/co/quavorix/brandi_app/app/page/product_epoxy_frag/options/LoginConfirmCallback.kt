package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options

import android.os.Bundle

/**
 * The option sheet's "log in?" confirm dialog result: a confirmed dialog (isResult true) closes
 * the sheet asking the product page for the login; a missing key counts as false and does nothing.
 */
class LoginConfirmCallback(private val fragment: ProductOptionDialogFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            fragment.finishForLogin(null)
        }
    }
}
