/*
 * Shows a product's Q&A tab as a ScrollRecyclerView fed by a QaController. A ProductListViewModel
 * resolved through Koin with the productId argument supplies the list state, and the shared
 * ProductViewModel supplies tab state, result events and scroll-top state. onCreate subscribes
 * wrapped function objects to the list view model's observables, the product result event and the
 * activity event. onViewCreated starts loading only when no list is held and connects the list to
 * the controller. The title caps inquiryCount at 999+.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.page.inquiry

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.payback.NavItem
import app.base2.BaseFragment
import app.base2.TabItemFragment
import org.koin.core.parameter.parametersOf
import reviewlist.ReviewActionCallback
import app.coupon3.QaControllerFactory
import app.dialog.filter.FilterEventHandler
import app.dialog.filter.ProcessResultLambda
import app.dialog.filter.ResultHandlerLambda
import app.dialog.filter.WebViewSetupLambda
import app.identity.verification.ActionFunction0
import app.identity.verification.ErrorFunction1
import app.identity.verification.OrderRouteFunction1
import app.identity.verification.ResponseFunction1
import app.identity.verification.TrackerFunction1
import app.tabs.TabViewModel
import app.ui.ScreenMetrics
import anim.hideView as hide
import anim.showView as show
import com.brandicorp.brandi3.R
import kotlin.jvm.internal.FunctionAdapter
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.QaController
import kr.co.quavorix.brandi_app.app.view.ScrollRecyclerView
import kr.co.quavorix.brandi_app.databinding.FragmentQaBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class QaFragment :
    TabItemFragment<FragmentQaBinding, ProductListViewModel>(R.layout.fragment_qa) {

    object QaBindFunction : Function1<View, FragmentQaBinding> {
        override fun invoke(view: View): FragmentQaBinding = FragmentQaBinding.bind(view)
    }
    override val bind: Function1<View, FragmentQaBinding> =
        QaBindFunction

    // 등록수
    var inquiryCount = 0

    /**
     * This runs only when the view model is resolved, and requireArguments throws if the fragment
     * has no arguments; a missing productId key passes null.
     */
    private val qualifier: () -> org.koin.core.parameter.ParametersHolder = { parametersOf(requireArguments().getString("productId")) }

    /**
     * The lambda named qualifier sits in the parameters position, so the product id reaches the
     * view model's construction as a parameter rather than as a Koin qualifier.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ProductListViewModel::class,
            viewModelStore, null,
            defaultViewModelCreationExtras,
            null,
            this.getKoinScope(),
            qualifier
        )
    }

    override val viewModel: ProductListViewModel
        get() = viewModelLazy.value as ProductListViewModel

    private val productViewModelLazy = lazy(ActionFunction0(3, this)) as Lazy<ProductViewModel>

    override val tabViewModel: TabViewModel?
        get() = productViewModelLazy.value


    /**
     * Built on its first read, from onViewCreated or onResumeRequestModelBuild, whichever comes
     * first.
     */
    private val qaControllerLazy = lazy(QaControllerFactory(1, this)) as Lazy<QaController>
    val qaController: QaController
        get() = qaControllerLazy.value

    override val pageTrackerType: NavItem = NavItem.ProductQnaTab

    override val isVisibleGnb: Boolean = false

    override var snackBarBottomMarginPx: Int = ScreenMetrics.dpToPx(84f)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The questions are asked for once the page is made; a loaded list is kept.
        if (viewModel.products.value == null) viewModel.initialize()
        binding.recyclerView.let { recyclerView: ScrollRecyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // The controller's adapter drives the list, and the list is also stored in the
            // inherited recyclerView property.
            recyclerView.adapter = qaController.adapter
            this@QaFragment.recyclerView = recyclerView
        }
    }

    override fun printTracker() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every observer here has the fragment as owner, so the subscriptions are made once per
        // fragment and outlive any view recreation.
        this.viewModel.pageCount.observe(this, QaObserverWrapper(TrackerFunction1(2, this)))
        this.viewModel.remainingCount.observe(this, QaObserverWrapper(WebViewSetupLambda(4, this)))
        this.viewModel.products.observe(this, QaObserverWrapper(ResponseFunction1(this, 2)))
        // Shares the product view model lazy with tabViewModel and the scroll listener.
        this.productViewModelLazy.value.resultEvent.observe(this, QaObserverWrapper(ResultHandlerLambda(3, this)))
        this.viewModel.productSections.observe(this, QaObserverWrapper(ProcessResultLambda(3, this)))
        this.viewModel.dialogLoadingState.observe(this, QaObserverWrapper(OrderRouteFunction1(3, this)))
        this.viewModel.notice.observe(this, QaObserverWrapper(ErrorFunction1(3, this)))
        this.viewModel.apiErrorState.observe(this, QaObserverWrapper(ReviewActionCallback(this, 1)))
        this.viewModel.loading.observe(this, QaObserverWrapper(FilterEventHandler(3, this)))
        this.activityViewModel.activityEvent.observe(this, QaObserverWrapper(ReloadCountObserver(this)))
    }

    override fun onResumeRequestModelBuild() {
        this.qaController.requestModelBuild()
    }

    /**
     * Equality follows the wrapped function, so LiveData treats a new wrapper around an equal
     * function as the observer it already holds.
     */
    class QaObserverWrapper(private val functionDelegate:Function1<Any?,Any?> ) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(o: Any?) {
            functionDelegate.invoke(o)
        }

        override fun getFunctionDelegate() = functionDelegate

        override fun equals(other: Any?): Boolean {
            // Any Observer that is also a FunctionAdapter is compared by its delegate, whatever
            // its class.
            if (other !is Observer<*> || other !is FunctionAdapter) return false
            val otherDelegate = other.getFunctionDelegate()
            return functionDelegate == otherDelegate
        }

        override fun hashCode() = functionDelegate.hashCode()

    }

    // 스크롤 리스너
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val productViewModel = productViewModelLazy
            ibScrollTop.let { imageButton: ImageButton? ->
                if (imageButton == null) return
                // At the top, the button hides and false is written on every event. Elsewhere,
                // true is written only when the button switches from hidden to shown, so scrolling
                // down from the top writes true once.
                if (!recyclerView.canScrollVertically(-1)) {
                    imageButton.hide()
                    productViewModel.value.setScrollTopState(false)
                } else if (imageButton.visibility != View.VISIBLE) {
                    imageButton.show()
                    productViewModel.value.setScrollTopState(true)
                }
            }
        }
    }

    override val visibleTopButtonScrollerListener: RecyclerView.OnScrollListener get() {
        return scrollListener
    }

    /**
     * 문의 0일때 '문의(0)'으로 표시
     * 문의 1에서 999일때 '문의(000)'으로 표시
     * 문의 1000일이상일때 "문의(999+)"로 표시
     */
    override val title: String get() {
        // 0 matches first; any other value up to 999, negatives included, is shown as it is, and
        // anything larger is capped. For example, 42 gives 문의(42) and 1000 gives 문의(999+).
        return when(inquiryCount){
            0 -> "문의(0)"
            in Int.MIN_VALUE..999 -> "문의(${inquiryCount})"
            else -> "문의(999+)"
        }
    }
}
