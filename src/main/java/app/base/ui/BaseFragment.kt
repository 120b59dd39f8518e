/*
 * A base fragment for view-binding screens that connects a view model's LiveData streams (loading,
 * API error, progress dialog, pager events and page tracking) to shared UI pieces that subclasses
 * assign after binding: swipe refresh, scroll-top button, list, app bar, pager and back button.
 * onCreate subscribes the observers, onCreateView builds the binding from the inflated layout, and
 * subclasses then set the view properties, whose setters attach the listeners. onDestroyView
 * detaches those listeners and nulls every view reference and the binding. A companion field
 * shared by all instances remembers the last navigation destination so that only real changes are
 * logged.
 */
package app.base.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.config.ServiceConfig
import app.config.ServiceType
import logging.AppLogger
import app.model.Result
import kr.co.quavorix.brandi_app.app.base.adapter.BaseFragmentPagerAdapter
import tracking.BreadcrumbSource
import app.tracker.PageTrackerEvent
import analytics.payback.PaybackComponent
import analytics.payback.firebase
import app.ui.animation.hide
import app.ui.animation.show
import app.ui.extension.clickWithLifecycle
import kr.co.quavorix.brandi_app.app.base.adapter.FragmentBaseViewPager
import com.brandicorp.brandi3.R
import com.google.android.material.appbar.AppBarLayout
import org.koin.android.ext.android.inject

/**
 * layoutResId goes to the Fragment constructor, so super.onCreateView inflates it and bind wraps
 * the resulting root.
 */
abstract class BaseFragment<B : ViewBinding, V : BaseViewModel>(@LayoutRes layoutResId: Int) :
    Fragment(layoutResId) {

    companion object {
        /**
         * This lives in the companion, so every instance shares it. It starts empty, so the first
         * destination change is always logged.
         */
        private var currentNavDestination: String = ""

        /** The apiErrorState observer: keeps the last API error. */
        @JvmStatic
        fun onErrorDataChanged(fragment: BaseFragment<*, *>, errorData: Pair<*, *>?) {
            // The cast checks nothing, so apiErrorState must emit pairs whose first element is a
            // Result.Error.
            @Suppress("UNCHECKED_CAST")
            fragment.errorData = errorData as Pair<Result.Error, String?>?
        }

        /**
         * The loadingState observer: swipe-to-refresh is disabled while loading, and a new load
         * clears the previous error.
         */
        @JvmStatic
        fun onLoadDataChanged(fragment: BaseFragment<*, *>, loadData: Boolean) {
            with(fragment.swipeRefreshLayout) {
                // The spinner is cleared only when a load ends. While loading, isEnabled is false,
                // so the user cannot start another swipe. For example, true disables the layout
                // and false re-enables it and stops the spinner.
                if (loadData == false) {
                    this?.isRefreshing = false
                }
                this?.isEnabled = !loadData
            }

            // visibleScrollButton reads this copy of the loading flag.
            fragment.loadData = loadData
            if (loadData == true) {
                fragment.errorData = null
            }
        }

        /**
         * The swipe listener. Clears the spinner at once because loading progress is reported
         * through loadingState, not the swipe spinner.
         */
        @JvmStatic
        fun onSwipeRefresh(fragment: BaseFragment<*, *>) {
            fragment.swipeRefreshLayout?.isRefreshing = false
            fragment.onRefresh()
        }

        /** The scroll-top button's click: asks the view model to scroll to the top. */
        @JvmStatic
        fun onScrollTopClick(fragment: BaseFragment<*, *>, view: View?) {
            // The event comes back through the eventState observer in onCreate, which maps
            // PagerEventPrevious to scrollTop.
            fragment.viewModel.sendEvent(PagerScreenEventBase.PagerEventPrevious.instance)
        }

        /** The back button's click. */
        @JvmStatic
        fun handleBackClick(fragment: BaseFragment<*, *>) {
            fragment.onBackClick()
        }
    }

    val baseApplication: ActivityHost by inject()

    /**
     * Only startActivityForResult reads this.
     */
    private val appBuildType: ServiceConfig by inject()

    val appContext: Context get() = baseApplication.application

    /**
     * onCreate registers it with the fragment as lifecycle owner, and onDetach removes it.
     */
    open val backPressedCallback: OnBackPressedCallback? = null

    private var _binding: B? = null
    /**
     * This throws outside the span from onCreateView to onDestroyView. Check isSafeBinding first
     * when the timing is uncertain.
     */
    val binding: B get() = _binding!!

    /**
     * This is the item-count threshold below which visibleScrollButton reports GONE.
     */
    open val hideButtonSize: Int = 3

    var errorData: Pair<Result.Error, String?>? = null

    val isSafeBinding: Boolean get() = _binding != null

    /**
     * This may be null, and visibleScrollButton then skips every loading adjustment.
     */
    var loadData: Boolean? = false

    open val isVisibleGnb: Boolean = true

    /**
     * This receives the root view inflated from layoutResId and must return the binding for it.
     */
    abstract val bind: (View) -> B

    open fun clearNavigationStack() {
        // The pop returns to the graph's start destination and keeps it, because inclusive is
        // false.
        findNavController().popBackStack(
            findNavController().graph.startDestinationId, false
        )
    }

    fun closeKeyboard(view: View?) {
        view?.apply {
            clearFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With HIDE_NOT_ALWAYS, a keyboard opened with SHOW_FORCED stays visible.
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * -1 marks a screen without tabs, and only such screens log in initScreenTracker.
     */
    open fun currentTab(): Int = -1

    /**
     * onResume adds this and onPause removes it, so only the resumed fragment logs destination
     * changes.
     */
    private val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (currentNavDestination != destination.id.toString()) {
            AppLogger.log(" ****** $currentNavDestination -----> ${destination.id} ******")
            currentNavDestination = destination.id.toString()
        }
    }

    fun hideProgress() {
        (activity as? BaseBindingActivity<*, *>)?.dismissProgress()
    }

    open fun initScreenTracker() {

        viewModel.pageTrackerLiveData().observe(this) {
            if (it.type == PageTrackerEvent.Type.CURRENT_TAB) {
                if (currentTab() == -1) {
                    // printTracker needs a pageTrackerType, but the Firebase screen log always
                    // runs and falls back to the class name.
                    if (pageTrackerType != null) {
                        printTracker()
                    }
                    printFirebaseTracker()
                }
            }
        }
    }

    abstract val trackerService: PaybackComponent

    open val pageTrackerType: BreadcrumbSource? = null

    abstract val viewModel: V

    var ibScrollTop: ImageButton? = null
        set(value) {
            field = value
            // Calling onScrolled with zero deltas makes the new button match the list's current
            // position at once, rather than waiting for the first scroll.
            if (value != null) {
                field?.setOnClickListener { onScrollTopClick(this, it) }
                recyclerView?.apply { visibleTopButtonScrollerListener.onScrolled(this, 0, 0) }
            }
        }

    var fvpLayout: FragmentBaseViewPager? = null

    open fun onRefresh() {
    }

    var recyclerView: RecyclerView? = null
        set(value) {
            field?.removeOnScrollListener(visibleTopButtonScrollerListener)
            field = value
            // Remove first so the listener is never registered twice
            field?.apply { removeOnScrollListener(visibleTopButtonScrollerListener) }
            field?.addOnScrollListener(visibleTopButtonScrollerListener)
        }

    var swipeRefreshLayout: SwipeRefreshLayout? = null
        set(value) {
            field = value
            // Each assignment replaces the previous refresh listener on that layout.
            field?.setOnRefreshListener { onSwipeRefresh(this) }
        }

    var appBarLayout: AppBarLayout? = null

    open val visibleTopButtonScrollerListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            with(ibScrollTop) {
                this?.run {
                    // canScrollVertically(-1) is false only at the top, so the button hides there
                    // and shows anywhere below.
                    if (!recyclerView.canScrollVertically(-1)) {
                        hide(this)
                    } else  if(visibility != View.VISIBLE) {
                        show(this)
                    }
                }
            }
        }
    }

    open fun onResumeRequestModelBuild() {
    }

    open fun printFirebaseTracker() {
        // A breadcrumb, if present, takes priority over the class name as the screen name.
        val name = pageTrackerType?.breadcrumb ?: javaClass.simpleName
        with(activity) {
            this?.apply { trackerService.firebase().logScreen(this, name) }
        }
    }

    open fun printTracker() {
        AppLogger.logTracker("${javaClass.simpleName} ___ printTracker $pageTrackerType")
    }

    open fun scrollToPosition(position: Int = 0) {
        recyclerView?.scrollToPosition(position)
    }

    private fun onBackClick() {
        findNavController().popBackStack()
    }

    fun scrollTop() {
        // The app bar is expanded as well, so a collapsed toolbar also comes back into view.
        appBarLayout?.setExpanded(true, true)
        scrollToPosition(0)
    }

    /**
     * A scroll request from the screen's view model: back to the top, to the item at offset, or
     * to the last item of the list; ScrollNone leaves the list where it is.
     */
    open fun onScrollCommand(command: ScrollCommand) {
        when (command) {
            is ScrollCommand.ScrollToTop -> scrollTop()
            is ScrollCommand.ScrollToPosition -> scrollToPosition(command.offset)
            is ScrollCommand.ScrollToEnd -> {
                // With 10 items this scrolls to position 9. A missing adapter or an empty list
                // leaves the list where it is.
                val count = recyclerView?.adapter?.itemCount ?: 0
                if (count > 0) scrollToPosition(count - 1)
            }
            else -> {}
        }
    }

    var ibBack: ImageButton? = null
        set(value) {
            field = value
            // The click is tied to the fragment's lifecycleScope, not the view's.
            field?.clickWithLifecycle(lifecycleScope) { handleBackClick(this) }
        }

    open fun setGnbVisible(isVisible: Boolean = true) {
        activity
    }

    /**
     * The default message applies only to direct calls. The pageErrorState observer passes
     * R.string.share_progress when its message is null.
     */
    fun showProgress(message: String = "잠시만 기다려주세요.") {
        (activity as? BaseBindingActivity<*, *>)?.showProgress(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressedCallback?.let { call ->
            activity?.onBackPressedDispatcher?.addCallback(this, call)
        }

        viewModel.loadingState.observe(this) { loadData -> onLoadDataChanged(this, loadData) }

        viewModel.apiErrorState.observe(this) { errorData -> onErrorDataChanged(this, errorData) }

        viewModel.pageErrorState.observe(this) { progress ->
            if (progress.first as Boolean) {
                val message = progress.second as String?
                showProgress(message ?: appContext.getString(R.string.share_progress))
            } else {
                hideProgress()
            }
        }

        viewModel.eventState.observe(this) { command ->
            when (command) {
                is PagerScreenEventBase.PagerEventPrevious -> {
                    scrollTop()
                }
                is PagerScreenEventBase.PagerEventNone -> {
                    // PagerEventNone is handled as a refresh request.
                    onRefresh()
                }
                is PagerScreenEventBase.PagerEventNext -> {
                    scrollToPosition(command.index)
                }
            }
        }

        viewModel
        pageTrackerType

        initScreenTracker()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // The !! relies on the constructor's layout having been inflated by super.
        _binding = bind.invoke(rootView!!)
        return binding.root
    }

    override fun onDestroy() {
        // This dismisses a progress dialog that is still open when the fragment is destroyed
        // mid-load.
        hideProgress()

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Listeners and adapters are detached before the references below are nulled. Each pager
        // adapter also drops its page-change listener and its viewPager reference.
        recyclerView?.removeOnScrollListener(visibleTopButtonScrollerListener)
        recyclerView?.setAdapter(null)

        fvpLayout?.apply {
            adapter?.run {
                (this as? BaseFragmentPagerAdapter)?.let { adapter ->
                    adapter.viewPager?.removeOnPageChangeListener(adapter.scrollHelper)
                    adapter.viewPager = null
                }
            }
        }
        fvpLayout?.setAdapter(null)
        // This runs while _binding still holds the root, because the binding is cleared a few
        // lines later.
        closeKeyboard(_binding?.root)

        // These assignments go through the setters. recyclerView's setter removes the scroll
        // listener from the old list, and null values skip any wiring.
        swipeRefreshLayout = null
        ibScrollTop = null
        appBarLayout = null
        recyclerView = null
        fvpLayout = null
        ibBack = null
        _binding = null

        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        backPressedCallback?.remove()
    }

    override fun onPause() {
        super.onPause()
        findNavController().removeOnDestinationChangedListener(listener)
    }

    override fun onResume() {
        super.onResume()
        val currentTab = currentTab()
        // setValue must run on the main thread, which holds for lifecycle callbacks. The event
        // carries the tab value that initScreenTracker checks.
        viewModel.pageTrackerState.setValue(
            PageTrackerEvent(PageTrackerEvent.Type.CURRENT_TAB)
                .apply {
                    this.currentTab = currentTab
                })
        findNavController().addOnDestinationChangedListener(listener)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs when the view lifecycle is resumed. The model build is requested only when an
        // adapter exists and has zero items, because a null adapter makes the comparison false.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            if (recyclerView?.adapter?.itemCount == 0) {
                onResumeRequestModelBuild()
            }
        }

        setGnbVisible(isVisibleGnb)
    }

    open val visibleScrollButton: Int
        get() {
            // Example with hideButtonSize 3: 3 items while loading counts as 2, which gives GONE.
            // 5 items when not loading gives VISIBLE. With no list or adapter, size stays 0, so
            // the result is GONE only when loadData is true.
            var size = 0
            var visible = View.VISIBLE
            with(recyclerView) {
                this?.run {
                    adapter?.run {
                        size = adapter?.itemCount ?: 0
                        loadData?.run {
                            if (this) {
                                size--
                            }
                        }

                        if (size < hideButtonSize) {
                            visible = View.GONE
                        }
                    }
                }
            }

            loadData?.run {
                if (size < hideButtonSize && this) {
                    visible = View.GONE
                }
            }
            return visible
        }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // The matching service type starts the activity from the fragment, so the result returns
        // to this fragment. Any other type starts it from the host activity, which then receives
        // the result.
        val type = appBuildType.serviceType
        when (type) {
            ServiceType.BRNADI -> {
                super.startActivityForResult(intent, requestCode)
            }
            else -> {
                with(activity) {
                    this?.startActivityForResult(intent, requestCode)
                }
            }
        }
    }

}
