/*
 * Shows the product-info tab as a RecyclerView driven by an InfoController, with the shared
 * ProductViewModel serving as tab view model, result-event source and holder of the scroll-top
 * state. Both view models are resolved lazily: ProductInfoViewModel through Koin in this
 * fragment's own ViewModelStore, and ProductViewModel through FragmentCallback. onCreate
 * subscribes to the product view model's resultEvent, and onViewCreated connects the list to the
 * controller's adapter. On resume the controller rebuilds its models, and the scroll listener
 * returned by visibleTopButtonScrollerListener keeps the scroll-top button and the product view
 * model in step.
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
import app.coupon3.CouponArgsLambda
import app.event.CommentsResultHandler
import app.tabs.TabViewModel
import app.ui.ScreenMetrics
import app.ui.compose4.FragmentCallback
import anim.hideView as hide
import anim.showView as show
import com.brandicorp.brandi3.R
import kotlin.jvm.internal.FunctionAdapter
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.InfoController
import kr.co.quavorix.brandi_app.app.view.ScrollRecyclerView
import kr.co.quavorix.brandi_app.databinding.FragmentDefaultFAdapterBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class ProductInfoFragment :
    TabItemFragment<FragmentDefaultFAdapterBinding, ProductInfoViewModel>(R.layout.fragment_default_f_adapter) {

    /**
     * Stateless mapping from the inflated root to its binding, so one object serves every fragment
     * instance.
     */
    object ProductInfoBindFunction : Function1<View, FragmentDefaultFAdapterBinding> {
        override fun invoke(view: View): FragmentDefaultFAdapterBinding = FragmentDefaultFAdapterBinding.bind(view)
    }
    override val bind: Function1<View, FragmentDefaultFAdapterBinding> =
        ProductInfoBindFunction

    /**
     * NONE skips locking, so the first read must not race across threads; Koin resolves against
     * this fragment's own ViewModelStore and scope with no key, qualifier or parameters.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ProductInfoViewModel::class,
            viewModelStore, null,
            defaultViewModelCreationExtras,
            null,
            this.getKoinScope(),
            null
        )
    }

    override val viewModel: ProductInfoViewModel
        get() = viewModelLazy.value as ProductInfoViewModel

    /**
     * Resolved on first read; tabViewModel, the result observer and the scroll listener share
     * this instance.
     */
    private val productViewModelLazy = lazy(FragmentCallback(1, this)) as Lazy<ProductViewModel>

    override val tabViewModel: TabViewModel?
        get() = productViewModelLazy.value

    override val pageTrackerType: NavItem = NavItem.ProductOrderTab

    override val isVisibleGnb: Boolean = false

    /**
     * 84dp is converted to pixels once, when the fragment is constructed.
     */
    override var snackBarBottomMarginPx: Int = ScreenMetrics.dpToPx(84f)

    @JvmField
    val infoControllerLazy = lazy(CouponArgsLambda(2, this)) as Lazy<InfoController>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list uses the controller's adapter, so each model build on the controller redraws
        // it; the list is also stored in the inherited recyclerView property.
        binding.recyclerView.let { recyclerView: RecyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = this.infoControllerLazy.value.adapter
            this@ProductInfoFragment.recyclerView = recyclerView
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment, not its view, is the owner, so this single subscription lasts across view
        // recreation.
        this.productViewModelLazy.value.resultEvent.observe(this, ProductInfoObserverWrapper(CommentsResultHandler(2, this)))
    }

    override fun printTracker()
    {

    }

    override fun onResumeRequestModelBuild() {
        this.infoControllerLazy.value.requestModelBuild()
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around equal functions count
     * as one observer.
     */
    class ProductInfoObserverWrapper(private val functionDelegate:Function1<Any?,Any?> ) : Observer<Any?>,FunctionAdapter {
        override fun onChanged(o: Any?) {
            functionDelegate.invoke(o)
        }

        override fun getFunctionDelegate() = functionDelegate

        override fun equals(other: Any?): Boolean {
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
                // At the top, every scroll event hides the button and writes false again. Away
                // from the top, the show branch runs only while the button is hidden. So scrolling
                // down from the top shows the button and writes true once, and later events change
                // nothing.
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

}
