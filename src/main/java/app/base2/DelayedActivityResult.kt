package app.base2

import android.content.Intent

/**
 * Hands an activity result on to the fragment shown at the time it runs, after BaseActivity's
 * delay. With no current fragment the result is dropped.
 */
class DelayedActivityResult(
    private val activity: BaseActivity<*>,
    private val requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        activity.currentFragment()?.onActivityResult(requestCode, resultCode, data)
    }
}
