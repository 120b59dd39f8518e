/*
 * Base fragment for tab pages that ties each fragment to its hosting BaseActivity and to the
 * activity-scoped MainViewModel. onAttach stores the host in activity and onDetach clears it, so
 * pushFragment and showDialogFragment do nothing while detached. onViewCreated sets the title and
 * wires pull-to-refresh to onRefresh. It then runs initStartView, initDataBinding and
 * initAfterBinding in that order for subclasses to override. onResume pushes the page's bar
 * visibility and snackbar margin to a MainActivity host, and onDestroy clears the view model's
 * disposables.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.base2

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseComposeScreen
import app.base.ui.ComposeScreenFragment
import app.base.ui.PagedComposeViewModel
import app.data.DatabaseRepository
import logging.AppLogger
import app.tabs.TabViewModel
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

abstract class BaseFragment<B : ViewBinding, VM : TabViewModel>(
    layoutId: Int,
) : ComposeScreenFragment<B, VM>(layoutId) {
    /**
     * Applied to the host's snackbar container in onResume, so a change takes effect at the next
     * resume.
     */
    open var snackBarBottomMarginPx = 0
    /**
     * Set in onAttach and cleared in onDetach; null outside that window.
     */
    @JvmField
    var activity: BaseActivity<*>? = null
    /**
     * When set, onRefresh delegates to it instead of to the view model.
     */
    var baseController: BasePagedEpoxyController? = null
    open var fragmentPagerPosition: Int = 0
    val dataManager: DatabaseRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get<DatabaseRepository>(DatabaseRepository::class, null, null) as DatabaseRepository
    }

    /**
     * Resolved from the host activity's ViewModelStore, so it is the activity-scoped instance and
     * not one per fragment. requireActivity throws if this is first read before attach or after
     * detach. Lazy without locking, so read it on the main thread.
     */
    val activityViewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = requireActivity().viewModelStore
        val defaultViewModelCreationExtras = this.defaultViewModelCreationExtras
        val scope = this.getKoinScope()
        resolveViewModel(
            MainViewModel::class,
            viewModelStore, null,
            defaultViewModelCreationExtras,
            null,
            scope,
            null
        ) as MainViewModel
    }

    override val trackerService: PaybackComponent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get<PaybackComponent>(PaybackComponent::class, null, null) as PaybackComponent
    }

    fun isGuest(): Boolean {
        return dataManager.filterDataSource.isGuest()
    }

    /**
     * Returning false makes BaseActivity.onBackArrow call the activity's onBackPressed instead of
     * the platform default.
     */
    open fun onBackArrow(): Boolean {
        return true
    }

    /**
     * Returning false stops BaseNavActivity.onBackPressed from running the default back handling.
     */
    open fun onBackPressed(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity; any other context makes this cast throw.
        activity = context as BaseActivity<*>
        AppLogger.debug("${javaClass.simpleName} ___ onAttach : ")
    }


    private fun initTitle(root: View) {
        // Sets the text of tvMainTitle only when both a tracker type with a title and that view
        // exist.
        if (pageTrackerType != null && root.findViewById<View>(R.id.tvMainTitle) != null) {

            pageTrackerType?.title?.let { title ->
                (root.findViewById<View>(R.id.tvMainTitle) as TextView).setText(
                    title
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.debug("${javaClass.simpleName} ___ onCreate : ")
        // Guarantees non-null arguments. The step is skipped once state is saved, because androidx
        // forbids setting arguments after that point.
        if (arguments == null && !isStateSaved) {
            arguments = Bundle()
        }
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        AppLogger.debug("${javaClass.simpleName} ___ onCreateView : ")
        val createdView = super.onCreateView(inflater, container, savedInstanceState)
        // ibScrollTop stays null for layouts that have no ibtnTopScroll.
        ibScrollTop = createdView?.findViewById<ImageButton>(R.id.ibtnTopScroll)
        return createdView
    }


    override fun onDestroy() {
        AppLogger.debug("${javaClass.simpleName} ___ onDestroy : ")
        super.onDestroy()
        // clear disposes the view model's subscriptions but, unlike dispose, leaves the container
        // usable for later additions.
        viewModel.disposables.clear()
    }


    override fun onDetach() {
        AppLogger.debug("${javaClass.simpleName} ___ onDetach : ")
        activity = null
        super.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        AppLogger.debug("${javaClass.simpleName} ___ onHiddenChanged hidden : $hidden // isResume : ${this.isResumed}")
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        AppLogger.debug("${javaClass.simpleName} ___ onPause : ")
        super.onPause()

    }

    override fun onRefresh() {
        // Without a baseController the view model must be a PagedComposeViewModel, or the cast
        // throws. For example, a page with no Epoxy controller loads more through onLoadMore.
        baseController?.let {
            it.onRefresh()
        } ?: (viewModel as PagedComposeViewModel).onLoadMore()

    }

    override fun onResume() {
        super.onResume()
        AppLogger.debug("${javaClass.simpleName} ___ onResume : ")

        val activity = requireActivity()
        // Only a MainActivity host is updated; other hosts keep their own bar visibility and
        // snackbar margin.
        if (activity is MainActivity) {
            activity.onGnbVisibleChanged(isVisibleGnb)

            // Apply this page's bottom margin to the snackbar container
            val layoutContainer = activity.findViewById<View>(R.id.snackbar_layout) as ViewGroup
            // snackbar_layout must sit in a ConstraintLayout, or this cast throws. Assigning the
            // params again makes the new margin take effect.
            val params =
                layoutContainer.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = snackBarBottomMarginPx
            layoutContainer.setLayoutParams(params)

        }


    }


    override fun onStart() {
        AppLogger.debug("${javaClass.simpleName} ___ onStart : ")
        super.onStart()
    }

    override fun onStop() {
        AppLogger.debug("${javaClass.simpleName} ___ onStop : ")
        super.onStop()
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        initTitle(root)

        AppLogger.debug("${javaClass.simpleName} ___ onViewCreated : ")
        // The included list layout becomes the refresh view when it is itself a
        // SwipeRefreshLayout. Otherwise a separate swipeRefreshLayout view is looked up, and
        // either lookup may give null.
        val innerLayout: View? = root.findViewById(R.id.includeRecyclerView)
        if (innerLayout is SwipeRefreshLayout) {
            swipeRefreshLayout = innerLayout
        } else {
            swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout)

        }
        swipeRefreshLayout?.apply {
            setOnRefreshListener {
                // The spinner is turned off at once, so this indicator never shows refresh
                // progress.
                this.isRefreshing = false
                onRefresh()
            }
        }

        // Repeated here so that initStartView sees a non-null Bundle whenever the state was not
        // saved.
        if (arguments == null && !isStateSaved) {
            arguments = Bundle()
        }

        initStartView()
        initDataBinding()
        initAfterBinding()
    }

    /** Reads arguments and sets up the view model before any observer is attached. */
    open fun initStartView() {
    }

    /** Attaches the observers of view-model data. */
    open fun initDataBinding() {
    }

    /** Sets up the bound views once observers are in place. */
    open fun initAfterBinding() {
    }


    /**
     * A null action is ignored, as is any action while detached. Otherwise the action goes through
     * BaseActivity.onEvent and its retry chain.
     */
    open fun pushFragment(navFragmentContainer: NavigationAction?) {
        navFragmentContainer?.let {
            activity?.onEvent(it)
        }

    }


    fun showDialogFragment(
        dialogFragment: DialogFragment,
    ) {

        // Does nothing while the fragment is detached.
        activity?.showDialog(dialogFragment, null)

    }

    override fun composeScreen(): BaseComposeScreen? = null

    /**
     * Returns null unless a subclass overrides it.
     */
    open fun dispatchTouchEvent(ev: MotionEvent?): Boolean? {
        return null
    }

    /**
     * Narrows the superclass's tracker type to NavItem, giving null for any other type; initTitle
     * reads its title.
     */
    override val pageTrackerType: NavItem? get() {
        return super.pageTrackerType as? NavItem
    }


}
