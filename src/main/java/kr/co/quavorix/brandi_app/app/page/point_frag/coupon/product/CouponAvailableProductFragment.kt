/*
 * Shows the products a coupon applies to as an Epoxy grid. Start arguments give the view model the
 * coupon id and page type, and the view model's coupon, product-list and error streams are pushed
 * into the controller, which builds the grid. Pull-to-refresh asks the view model to load again. A
 * category name shared through the activity view model triggers a controller rebuild.
 */
package kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product

import androidx.recyclerview.widget.GridLayoutManager
import app.base2.BaseFragment
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.brandicorp.brandi3.R
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.FragmnetCouponAvailableProductBinding
import androidx.lifecycle.asLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.payback.NavItem

class CouponAvailableProductFragment :
    BaseFragment<FragmnetCouponAvailableProductBinding, CouponAvailableProductViewModel>(R.layout.fragmnet_coupon_available_product) {

    private var couponId: String? = null
    private var type: ProductType? = null

    override val bind = FragmnetCouponAvailableProductBinding::bind

    override val viewModel: CouponAvailableProductViewModel by viewModel()

    /**
     * Created on first use and also stored as baseController, so the base fragment drives this
     * same controller.
     */
    val controller by lazy {
        CouponAvailableProductController(viewModel).also { baseController = it }
    }

    override val pageTrackerType: NavItem
        get() = NavItem.CouponApplicable

    override fun initDataBinding() {
        activityViewModel.selectedCategoryName.asLiveData().observe(this) {
            controller.requestModelBuild()
        }
        viewModel.couponLiveData.observe(this) {
            controller.setCouponData(it, viewModel.totalCount)
        }
        viewModel.productListLiveData.observe(this) {
            controller.setData(it)
        }

        // A null event is ignored, and only the first part of the pair reaches the controller.
        viewModel.errorEvent.observe(this) { if (it != null) controller.errorData = it.first }
    }

    override fun initAfterBinding() {
        val binding = binding
        with(binding.includeRecyclerView) {
            // 1) RecyclerView 초기화
            recyclerView.run {
                // Span count and span lookup both come from the controller, so model widths and
                // grid columns agree.
                layoutManager = GridLayoutManager(context, controller.spanSize).apply {
                    spanSizeLookup = controller.spanSizeLookup
                }
                adapter = controller.adapter
                // Hands the list to the base fragment's field, which scrollTop and other base code
                // can use.
                this@CouponAvailableProductFragment.recyclerView = this
                EpoxyVisibilityTracker().attach(this)
            }

            // 2) 당겨서 새로고침
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.initialize()
                // The spinner is cleared as soon as the reload is requested, not when new data
                // arrives.
                binding.includeRecyclerView.swipeRefreshLayout.isRefreshing = false
            }
        }

        // 3) 상단 이동 버튼
        binding.ibtnTopScroll.postDelayedAction(1000L) { scrollTop() }
    }

    override fun onResumeRequestModelBuild() { controller.requestModelBuild() }

    override fun initStartView() {
        couponId = requireArguments().getString("couponId")
        // Type is null when the argument is absent, since the cast is to a nullable type.
        type = requireArguments().getSerializable("type") as ProductType?
        viewModel.couponId = couponId ?: ""
        viewModel.pageType = type
        // The coupon and its first products are asked for once the page is made; a loaded list is kept.
        if (viewModel.productListLiveData.value == null) viewModel.initialize()
    }

    enum class ProductType{
        PRODUCT,
        EVENT,
    }
}
