/*
 * Sends each todayDeliveryData value from the current activity's pageViewModel to one visibility
 * callback, chosen from the today and international flags and the session's guest state.
 * Collection runs in the view model's scope under a Job that this view owns. onDetachedFromWindow
 * and updateState cancel that Job. updateState restarts collection only while the view is
 * attached, and otherwise the next attach starts it.
 */
package kr.co.quavorix.brandi_app.app.view.today_address

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.data.CashReceiptData
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.RootApplication
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import brandi.response.TodayDeliveryData

/**
 * Turns each todayDeliveryData emission into exactly one of the five visible* callbacks,
 * chosen by today, international and the session's guest state.
 */
class TodayDeliveryLayout : ConstraintLayout, KoinComponent {

    var visibleFast: ((TodayDeliveryData?) -> Unit)? = null
    var visibleToday: ((TodayDeliveryData?) -> Unit)? = null
    var visibleGuest: ((TodayDeliveryData?) -> Unit)? = null
    var visibleNormal: ((TodayDeliveryData?) -> Unit)? = null
    var visibleInternational: ((TodayDeliveryData?) -> Unit)? = null

    private var today: Boolean = false

    private var international: Boolean = false

    private val brandiSession: CashReceiptData by inject()

    private var visibilityJob: CompletableJob? = null

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startObserving()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The coroutine lives in viewModelScope rather than for the view's lifetime, so without
        // this cancel it would keep invoking callbacks after detach.
        visibilityJob?.cancel()
        visibilityJob = null
    }

    fun updateState(today: Boolean, international: Boolean) {
        this.today = today
        this.international = international
        visibilityJob?.cancel()
        visibilityJob = null
        // When the view is detached, onAttachedToWindow starts collection later with the new
        // flags.
        if (isAttachedToWindow) startObserving()
    }

    fun startObserving() {
        // Cancelling first keeps at most one collector, and the fresh Job is the coroutine's
        // parent, so cancelling it stops collection.
        visibilityJob?.cancel()
        val job = Job()
        visibilityJob = job
        val activity = RootApplication.instance?.currentActivity
        activity?.pageViewModel?.let { viewModel ->
            viewModel.viewModelScope.launch(job) {
                activity.pageViewModel.todayDeliveryData.collect {
                    when {
                        // Branch order settles overlaps. A non-guest with today set gets Fast when
                        // the data is non-null and fast delivery is available, and Today
                        // otherwise. With today clear, international wins over Normal even for a
                        // non-guest. A guest with today set falls through to Guest.
                        it != null && !brandiSession.isGuest() && it.isFastDeliveryAvailable() && today -> visibleFast?.invoke(it)
                        !brandiSession.isGuest() && today -> visibleToday?.invoke(it)
                        !today && international -> visibleInternational?.invoke(it)
                        !brandiSession.isGuest() && !today -> visibleNormal?.invoke(it)
                        else -> visibleGuest?.invoke(it)
                    }
                }
            }
        }
        activity?.pageViewModel
    }

}
