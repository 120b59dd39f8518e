package app.di

import payment.PaymentBaseFragment

/**
 * One class shared by several callbacks, chosen by [kind]:
 * 0 is the Koin `viewModel` definition for [PaymentBaseFragment],
 * any other value is a callback taking a key and an [android.os.Bundle] that does nothing.
 */
internal class BundleCallbackFactory(val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            // Kind 0 builds a new fragment on every call; other kinds return Unit at once.
            0 -> return PaymentBaseFragment()
            else -> return Unit
        }
    }
}
