/*
 * Keeps a badge in step with the hosting activity's page view model while the badge view is
 * attached. Attaching rebinds the model, refreshes the badge and collects its number state;
 * detaching drops the model and cancels that collection.
 */
package app.ui

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kr.co.quavorix.brandi_app.app.page.MainActivity

class ViewAttachListener(private val host: BadgeCountBinder) :
    View.OnAttachStateChangeListener {
    public override fun onViewAttachedToWindow(v: View) {
        // Cancelling the old job first means attaching again does not leave the earlier collector
        // running.
        host.collectJob?.cancel(null)

        val job = SupervisorJob()
        host.collectJob = job

        // Walk up the context chain to find the hosting activity
        var activity: Activity? = null
        var context = host.badgeView.getContext()
        while (true) {
            // Activity is itself a ContextWrapper, so it must be tested first; a base context that
            // is not a wrapper ends the walk with activity null.
            if (context is Activity) {
                activity = context as Activity
                break
            } else if (context is ContextWrapper) {
                context = (context as ContextWrapper).getBaseContext()
            } else {
                break
            }
        }

        // Any other activity, or none, leaves the model null, so only the single badge update
        // below happens.
        val myViewModel = activity?.let { it as? MainActivity }?.pageViewModel

        // Rebind to new model
        host.pageViewModel = myViewModel

        BadgeCountBinder.updateBadge(host)

        host.collectJob?.let { parentJob ->
            val newModel = host.pageViewModel
            val androidXViewModelCoroutineScope: CoroutineScope? =
                newModel?.viewModelScope
            // The coroutine is launched with the job stored in collectJob, so cancelling that job
            // stops this collection; each numberState emission refreshes the badge.
            androidXViewModelCoroutineScope?.launch(parentJob) {
                host.pageViewModel?.numberState?.collect {
                    BadgeCountBinder.updateBadge(host)
                }
            }
        }
    }

    public override fun onViewDetachedFromWindow(v: View) {
        host.pageViewModel = null
        host.collectJob?.cancel(null)
        host.collectJob = null
    }
}
