/*
 * Base activity that owns its subclasses' RxJava subscriptions, resolves the shared MainViewModel
 * and services through Koin, and routes navigation actions. onCreate creates compositeDisposable
 * and subscribes to pageViewModel.event. onEvent and onActivityResult add their streams to that
 * container, and onDestroy disposes it, which also cancels any pending delays and retries. Each
 * navigation event goes to a handler on the main thread, and the stream is resubscribed after 100
 * ms whenever that handler throws. Subclasses supply the NavController and the current fragment.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.base2

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseBindingActivity
import app.compose.filter.FragmentResultHandler
import app.compose.filter.MultiActionLambda
import app.data.DatabaseRepository
import app.eventweb.TwoButtonDialog
import logging.AppLogger
import app.paymentcomplete.DispatchFunction
import app.refund.SwitchedFunctionTwo
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.login_act.LoginActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

abstract class BaseActivity<B : ViewBinding>(
    inflate: (LayoutInflater) -> B,
) : BaseBindingActivity<B, MainViewModel>(inflate) {

    /**
     * Created in onCreate before super.onCreate. Because the property is lateinit, any earlier
     * use, such as an onEvent call, throws.
     */
    lateinit var compositeDisposable: CompositeDisposable

    val trackerService: PaybackComponent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get<PaybackComponent>(PaybackComponent::class, null, null) as PaybackComponent
    }

    val dataManager: DatabaseRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get<DatabaseRepository>(DatabaseRepository::class, null, null) as DatabaseRepository
    }

    /**
     * Lazy without locking, so read it only on the main thread. It is resolved from this
     * activity's own ViewModelStore, the same store BaseFragment.activityViewModel reaches through
     * requireActivity().
     */
    open val pageViewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = this.viewModelStore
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

    /**
     * Used by navigateToRoot, where a null result makes that call do nothing.
     */
    abstract fun getNavController(): NavController?

    final override fun onEvent(event: NavigationAction?) {
        if (event == null) {
            return
        }
        // Handle the event on the main thread and retry after a short delay on failure
        val source = Flowable.just<Any>(event)
        val mainThread = AndroidSchedulers.mainThread()
        val observed = source.observeOn(mainThread, false, Flowable.bufferSize())
        // ActionPredicate always returns true, so the filter never drops the event; it only runs
        // the handler with it first.
        val filtered = observed.filter(ActionPredicate(FragmentResultHandler(3, this)))
        // retryWhen resubscribes to Flowable.just after every error with no limit. The handler
        // therefore runs again every 100 ms until it stops throwing or compositeDisposable is
        // disposed.
        val retried = filtered.retryWhen(LoadPageMapper(LoadPageFunction()))
        val subscriber = retried.subscribe(DispatchFunction(1, this)::invoke, SwitchedFunctionTwo(2)::invoke)
        // Tracking the subscription lets onDestroy cancel a pending delivery or retry.
        compositeDisposable.add(subscriber)
    }

    fun navigate(action: NavigationAction?) {
        onEvent(action)
    }

    fun navigateToRoot() {
        val navController = getNavController()
        if (navController != null) {
            // With inclusive = false, every destination above the graph's start destination is
            // popped and the start destination itself is kept.
            navController.popBackStack(navController.graph.startDestinationId, false)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded only after 500 ms on the main thread. Because the timer sits in
        // compositeDisposable, a result that arrives within 500 ms of onDestroy is dropped.
        compositeDisposable.add(
            Flowable.just("onActivityResult").delay(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(DelayedActivityResult(this, requestCode, resultCode, data)::invoke)
        )
    }

    /**
     * No-op hook. BaseFragment.onResume calls it with the fragment's isVisibleGnb when the host is
     * a MainActivity.
     */
    open fun onGnbVisibleChanged(visible: Boolean) {}


    /**
     * Requires the current fragment to be a BaseFragment; a null or other fragment makes the cast
     * throw. If the fragment's onBackArrow returns false, this calls this class's overridable
     * onBackPressed; otherwise it calls the platform's super.onBackPressed.
     */
    open fun onBackArrow(view: View?) {
        val fragment = currentFragment() as BaseFragment<*, *>
        if (!fragment.onBackArrow()) onBackPressed() else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.info("___onCreate")
        compositeDisposable = CompositeDisposable()
        super.onCreate(savedInstanceState)
        // LiveData delivers events to the handler only while the activity is at least started, and
        // removes the observer on destroy.
        pageViewModel.event.observe(this, Observer { MultiActionLambda(1, this).invoke(it) })
    }


    override fun onDestroy() {
        AppLogger.trace("compositeDisposable.isDisposed() ${compositeDisposable.isDisposed}")
        // Disposing cancels every timer, retry and subscription added above. After this, anything
        // added to compositeDisposable is disposed at once.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        try {
            super.onDestroy()
        } catch (e: IllegalStateException) {
            val message = e.message
            // A missing NavController during destruction is ignored
            if (message != null && !message.contains(
                    "does not have a NavController set",
                    false
                )
            ) {
                throw e
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLogger.info("___onNewIntent")
    }

    /**
     * Does nothing when no view has focus. Otherwise focus is cleared first, then the window token
     * hides the soft keyboard; HIDE_NOT_ALWAYS leaves a keyboard the user forced open.
     */
    fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            view.clearFocus()
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Dialog listener that, on confirm, starts the login screen from the given activity with the
     * bundle, the nav item and a fixed label string. In a BaseNavActivity this launch goes through
     * startActivityForResult.
     */
    class LoginRedirect(
        private val activity: BaseActivity<*>,
        private val bundle: Bundle?,
        private val navItem: NavItem?,
    ) : TwoButtonDialog.ConfirmListener {
        override fun onConfirm() {
            activity.startActivity(
                LoginActivity.Companion.IntentFactory.createLoginIntent(
                    activity,
                    bundle,
                    navItem,
                    "\uc0c1\ud488 \ucc1c \ucd5c\ub300 \uac1c\uc218 \ucd08\uacfc"
                )
            )
        }
    }


    /**
     * Delegates to the repository's filter data source; dataManager is resolved on first use.
     */
    fun isGuest(): Boolean {
        return dataManager.filterDataSource.isGuest()
    }
}
