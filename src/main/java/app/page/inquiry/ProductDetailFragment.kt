/*
 * Shows a product's detail page as an Epoxy-driven grid list inside a tab pager, drawing data from
 * a Koin-provided DetailViewModel and a shared ProductViewModel. onCreate reads the productId
 * argument and registers observers, with the fragment as lifecycle owner, each of which hands
 * every new LiveData value to a handler object. onViewCreated starts loading only when no product
 * is held yet, then connects the controller's adapter and span lookup to a GridLayoutManager. The
 * scroll listener shows or hides the scroll-top button and reports the scroll-top state to
 * ProductViewModel. printTracker sends a product_detail_view event through BluxSdk once a tracked
 * position and section-one data both exist.
 */
package app.page.inquiry

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton

import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.action.MiscActionFunction
import app.ui.action.MiscResultFunction
import app.ui.action.ShareProgressFunction
import app.callbacks.DataBinder
import app.callbacks.ReviewCallback
import app.home.products.DispatchLambda
import app.compose.actions.SearchContentHandler
import app.inapp.BluxSdk
import anim.hideView
import anim.showView
import analytics.payback.NavItem
import analytics.event.CartBatch
import analytics.event.AnalyticsEvent
import app.ui.search.SearchWordSupplier
import app.epoxy.ActionThunk
import app.callback.MultiActionInvoker
import app.base2.BaseFragment
import app.base2.TabItemFragment
import brandi.tracking.EventTracker
import app.ui.ScreenMetrics

import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDefaultFAdapterBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailController
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailViewModel

class ProductDetailFragment : TabItemFragment<FragmentDefaultFAdapterBinding, DetailViewModel>(
    R.layout.fragment_default_f_adapter
) {
    /**
     * The single shared FragmentBinder, so every view is bound with
     * FragmentDefaultFAdapterBinding.bind and no new binder object is made per view.
     */
    private val binder = FragmentBinder.BINDER
    /**
     * printTracker returns without sending anything while this is null.
     */
    var lastTrackedId: Int? = null

    /** The tracked position as the pager's tab tracking sets it; the same value as lastTrackedId. */
    var trackerPosition: Int? by this::lastTrackedId
    override val pageTrackerType: NavItem get() {
        return NavItem.ProductInfoDetail
    }


    override val bind: (View) -> FragmentDefaultFAdapterBinding get() {
        return binder
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing "productId" key leaves productId null.
        viewModel.productId = requireArguments().getString("productId")

        // Observers use the fragment as lifecycle owner, so they are registered once per instance
        // and survive view recreation.
        // The today-delivery shifts go on to the product page, which shows them.
        viewModel.todayInfo.observe(this) { getProductViewModel().todayInfoLiveData.value = it }
        viewModel.productData.observe(this, LiveDataObserverWrapper(DataBinder(1, this)))
        viewModel.deliveryNotice.observe(this, LiveDataObserverWrapper(DeliveryNoticeHandler(this)))
        viewModel.productItemSection2.observe(this, LiveDataObserverWrapper(ProductItemSection2Consumer(this)))
        viewModel.recommendList.observe(this, LiveDataObserverWrapper(RecommendListConsumer(this)))
        viewModel.similarList.observe(this, LiveDataObserverWrapper(SimilarListConsumer(this)))

        viewModel.adProducts.observe(this,
            LiveDataObserverWrapper(ShareProgressFunction(2, this))
        )

        // distinctUntilChanged skips repeats, so the handler runs only when the bookmark value
        // differs from the one before it.
        activityViewModel.bookMarkLiveData.distinctUntilChanged().observe(this, 
            LiveDataObserverWrapper(DispatchLambda(3, this))
        )

        getProductViewModel().bannerLiveData.observe(this,
            LiveDataObserverWrapper(MiscActionFunction(2, this))
        )

        viewModel.miscResult.observe(this,
            LiveDataObserverWrapper(MiscResultFunction(4, this))
        )

        getProductViewModel().reviewEvent.observe(this,
            LiveDataObserverWrapper(ReviewCallback(2, this))
        )
    }


    override val visibleTopButtonScrollerListener: RecyclerView.OnScrollListener get() {
        return scrollListener
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {

        // canScrollVertically(-1) is false only when the list cannot move further up, that is,
        // when its first row is fully at the top.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            // With no scroll-top button available, the listener returns before touching the
            // scroll-top state.
            val ibScrollTop: ImageButton = ibScrollTop ?: return

            if (!recyclerView.canScrollVertically(-1)) {
                ibScrollTop.hideView()
                // At the top, the scroll-top flag is true only when productData already holds a
                // value.
                if (viewModel.productData.value != null) {
                    getProductViewModel().setScrollTopState(true)
                } else {
                    getProductViewModel().setScrollTopState(false)
                }
            } else {
                // Away from the top the flag always ends up true; a hidden button is shown
                // first.
                if (ibScrollTop.visibility != View.VISIBLE) {
                    if (ibScrollTop.visibility != View.VISIBLE) {
                        ibScrollTop.showView()
                        getProductViewModel().setScrollTopState(true)
                    }
                } else {
                    getProductViewModel().setScrollTopState(true)
                }
            }
        }

    }


    override fun onDestroyView() {
        // detailController lives as long as the fragment, not the view, so its adapter is detached
        // here from the old RecyclerView and set again on the new one in onViewCreated.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The product and its sections are asked for once the page is made; a loaded product is kept.
        if (viewModel.productData.value == null) viewModel.initialize()

        val recyclerView = binding.recyclerView
        // The column count comes from detailController.spanSize, and the adapter's spanSizeLookup
        // lets each model choose how many of those columns it spans.
        val layoutManager = GridLayoutManager(
            recyclerView.getContext(),
            detailController.spanSize
        )
        layoutManager.spanSizeLookup = detailController.adapter.spanSizeLookup
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = detailController.adapter
        this@ProductDetailFragment.recyclerView = recyclerView

        // A new tracker is attached on each view creation, so Epoxy models get visibility
        // callbacks for the current list.
        val visibilityTracker = EpoxyVisibilityTracker()
        visibilityTracker.attach(recyclerView)
    }


    override fun printTracker() {
        if (lastTrackedId == null) {
            return
        }
        // Without section-one data there is no product id to report, so nothing is sent.
        val productDataSection1 = detailController.productItemDataSection1 ?: return

        // A null or empty product id sends no event; a missing brand or brand field is sent as an
        // empty string in both brand properties.
        val productId = productDataSection1.productId ?: ""
        if (productId.isNotEmpty()) {
            val eventTracker = EventTracker()
            requireContext()
            val brand = productDataSection1.brand
            val brandId = brand?.id ?: ""
            val brandName = brand?.name ?: ""
            Log.d("StoreBlux", "🔵 [productDetailView] itemId=$productId, brandId=$brandId, brandName=$brandName")
            val customProperties = mapOf(
                "brand_id" to brandId,
                "brand_name" to brandName
            )
            // The batch holds one event, with the product id as itemId and the two brand values as
            // custom properties.
            val request = CartBatch().apply { events.add(AnalyticsEvent("product_detail_view").apply {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "itemId")
                properties.itemId = productId
                this.customProperties = customProperties
            }) }
            BluxSdk.sendEvents(request)
        }

    }


    /**
     * Built on first access and then reused for every view the fragment creates; the cast throws
     * ClassCastException if the invoker returns anything other than a DetailController.
     */
    private val detailControllerDelegate = lazy { MultiActionInvoker(3, this).invoke() as DetailController }

    val detailController: DetailController get() = detailControllerDelegate.value
    /**
     * Rebuilds the controller's models from the data it currently holds.
     */
    override fun onResumeRequestModelBuild() {
        detailController.requestModelBuild()
    }

    override val isVisibleGnb: Boolean
        get() = false

    /**
     * 84dp converted to pixels at construction; BaseFragment.onResume applies it to the snackbar container.
     */
    override var snackBarBottomMarginPx: Int = ScreenMetrics.dpToPx(84.0f)
    fun getProductViewModel(): ProductViewModel = productViewModelDelegate.value
    /**
     * Resolved once, on first call to getProductViewModel, and cast the same way as the
     * controller.
     */
    private val productViewModelDelegate = lazy { ActionThunk(1, this).invoke() as ProductViewModel }

    override val viewModel: DetailViewModel get() = viewModelDelegate.value


    /**
     * Koin calls the parameters lambda only when it creates the view model, so SearchWordSupplier
     * runs at that point, not when the fragment is constructed.
     */
    private val viewModelDelegate: Lazy<DetailViewModel> = viewModel(
        parameters = { SearchWordSupplier(this).invoke() as org.koin.core.parameter.ParametersHolder }
    )

    private class FragmentBinder : (View) -> FragmentDefaultFAdapterBinding {
        override fun invoke(view: View): FragmentDefaultFAdapterBinding {
            return FragmentDefaultFAdapterBinding.bind(view)
        }

        companion object {
            val BINDER = FragmentBinder()
        }
    }

    /**
     * Adapts a plain function to Observer. Equality and hash depend only on the wrapped function,
     * so two wrappers around equal functions count as one observer for LiveData. LiveData throws
     * IllegalArgumentException if that same observer is added again under a different owner.
     */
    private class LiveDataObserverWrapper(private val function: (Any?) -> Any?) : Observer<Any?> {

        override fun onChanged(value: Any?) {
            function(value)
        }

        fun getFunctionDelegate(): Function1<*, *> {
            return this.function
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                    other is LiveDataObserverWrapper &&
                    function == (other as? LiveDataObserverWrapper)?.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }


}
