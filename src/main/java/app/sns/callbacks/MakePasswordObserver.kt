/*
 * Observer that reacts to any emitted value, whatever it is. It hides the fragment's progress and
 * saves the login type as email in preferences. When the host is a BaseActivity, it also hides the
 * keyboard, goes back and sends FoundUserEmpty.
 */
package app.sns.callbacks

import androidx.lifecycle.Observer
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.config_frag.MakePasswordFragment
import app.base2.BaseActivity

internal class MakePasswordObserver(private val fragment: MakePasswordFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        fragment.hideProgress()
        // 0: email login
        fragment.dataManager.filterDataSource.preferences.edit()
            .putInt("sns_login_type", 0)
            .commit()

        val activity = fragment.requireActivity()
        // Keyboard hiding, back navigation and the event are all skipped when the host activity is
        // not a BaseActivity.
        if (activity is BaseActivity<*>) {
            activity.hideKeyboard()
            fragment.requireActivity().onBackPressed()
            fragment.activityViewModel.sendEvent(PageEvent.DeliveryEvent.UserFoundEvent.FoundUserEmpty)
        }
    }
}
