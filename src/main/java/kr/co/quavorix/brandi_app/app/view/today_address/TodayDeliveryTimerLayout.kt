/*
 * Shows a fast-delivery countdown that appears only while the latest todayDeliveryData from the
 * current activity's mainViewModel offers a fast delivery with a non-blank arrival text.
 * onAttachedToWindow finds the child views and starts collecting values into data. The overridden
 * setVisibility is the single gate: it forces GONE when data is absent, and on VISIBLE it replaces
 * any running timer disposable with a new countdown. onDetachedFromWindow disposes the timer,
 * cancels collection and clears data, so the view stays hidden until a new value arrives after
 * reattach.
 */
package kr.co.quavorix.brandi_app.app.view.today_address

import app.animation.StringFormatter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.data.CashReceiptData
import com.brandicorp.brandi3.R
import app.timerui.ReviewFilterEventConsumer
import app.timerui.TimerCountdownAction
import app.timerui.TodayTimerHideListener
import em.CallbackObserver
import f00.Logger
import analytics.payback.TrackerService
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.RootApplication
import n10.KoinComponent
import n10.inject
import tl.DelayTask
import tp.StringUtils
import brandi.response.TodayDeliveryData
import ul.ThreadSchedulers
import app.disposable.Disposable
import rx.functions.Functions

class TodayDeliveryTimerLayout : ConstraintLayout, KoinComponent {

    var data: TodayDeliveryData? = null

    private var timerView: TextView? = null

    private var timerTextView: TextView? = null

    private var closeButton: ImageButton? = null

    private var visibilityJob: CompletableJob? = null

    val trackerService: TrackerService by inject()

    var timerDisposable: Disposable? = null

    val brandiSession: CashReceiptData by inject()

    var rootApplication: RootApplication? = null

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        Logger.d("create")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Child views are looked up once, on the first attach, and reused on later attaches.
        if (null == timerView) timerView = findViewById(R.id.tvTimer)
        if (null == timerTextView) timerTextView = findViewById(R.id.tvTimerText)
        if (null == closeButton) {
            closeButton = findViewById<ImageButton>(R.id.ibtnClose)
                    ?.apply { setOnClickListener(TodayTimerHideListener(this@TodayDeliveryTimerLayout)) }
        }
        visibilityJob?.cancel()
        val job = Job()
        visibilityJob = job
        // If StringFormatter.isValid rejects the instance, no activity is found and nothing is
        // collected.
        rootApplication = RootApplication.instance.takeIf { StringFormatter.isValid(it) }
        val activity = rootApplication?.currentActivity
        activity?.mainViewModel?.let { viewModel ->
            viewModel.viewModelScope.launch(job) {
                activity.mainViewModel.todayDeliveryData.collect {
                    this@TodayDeliveryTimerLayout.data = it
                    // Setting VISIBLE again on an already visible view reruns setVisibility, so
                    // the countdown restarts with the new data, while a hidden view stays hidden.
                    if (View.VISIBLE == this@TodayDeliveryTimerLayout.visibility) {
                        this@TodayDeliveryTimerLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
        activity?.mainViewModel
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timerDisposable?.dispose()
        timerDisposable = null
        visibilityJob?.cancel()
        visibilityJob = null
        rootApplication = null
        // Clearing data makes any setVisibility(VISIBLE) before the next emission fall through to
        // GONE.
        data = null
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    override fun setVisibility(visibility: Int) {
        // Any request other than VISIBLE, INVISIBLE included, becomes GONE and stops the timer.
        if (null == data || View.VISIBLE != visibility) {
            super.setVisibility(View.GONE)
            timerDisposable?.dispose()
            timerDisposable = null
        } else {
            super.setVisibility(visibility)
            data?.also { data ->
                timerDisposable?.dispose()
                timerDisposable = null
                // The recursive setVisibility(GONE) calls below take the first branch, which also
                // disposes the timer.
                if (!data.isFastDeliveryAvailable()
                        || null == data.currentFastDelivery()
                        || View.VISIBLE != getVisibility()) {
                    setVisibility(View.GONE)
                } else {
                    val fastDeliveryData = data.currentFastDelivery()!!
                    val expectedFirst = fastDeliveryData.arrivalExpectedTextTypeD
                    val expectedNext = fastDeliveryData.nextArrivalExpectedTextTypeD
                    // When isNextArrivalTimeElapsed returns true the next arrival text is used,
                    // otherwise the first, and a null or blank choice hides the view.
                    val expectedMsg = if (fastDeliveryData.isNextArrivalTimeElapsed())
                        expectedNext
                    else
                        expectedFirst
                    if (expectedMsg != null && !StringUtils.isBlank(expectedMsg)) {
                        timerTextView?.text = "이후 " + (if (fastDeliveryData.isNextArrivalTimeElapsed()) expectedNext else expectedFirst)
                        // A zero-delay task on the ThreadSchedulers scheduler drives the countdown
                        // action, which receives this layout and the current data.
                        val timer = DelayTask.create(0L, ThreadSchedulers.get())
                        val observer = CallbackObserver(ReviewFilterEventConsumer(TimerCountdownAction(data, 0, this)), Functions.c)
                        timer.subscribe(observer)
                        // Keeping the observer as timerDisposable lets the next setVisibility call
                        // or a detach dispose it.
                        timerDisposable = observer
                    } else {
                        setVisibility(View.GONE)
                    }
                }
            }
        }
    }
}
