package kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentOrderCancelRequestBinding
import extension.postDelayedAction
import app.order.actions.OrderCancelSelectViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.payback.NavItem

/**
 * 거래 취소 요청 - 취소 사유 선택 페이지
 *
 */
class OrderCancelSelectFragment : BaseFragment<FragmentOrderCancelRequestBinding, OrderCancelSelectViewModel>(R.layout.fragment_order_cancel_request) {
    override val viewModel: OrderCancelSelectViewModel by viewModel()
    override val bind: (View) -> FragmentOrderCancelRequestBinding = FragmentOrderCancelRequestBinding::bind

    private val controller by lazy {
        OrderCancelSelectController(this)
    }

    override fun isVisibleGnb(): Boolean = false
    override fun onBackPressed(): Boolean {
        activity?.hideKeyboard()
        return super.onBackPressed()
    }

    override fun onBackArrow(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments() throws when the fragment has no arguments; a missing key only leaves
        // the field null.
        viewModel.orderData = requireArguments().getParcelable("dataEntity")

        // 판매자 정보 추가
        viewModel.sellerInfo = requireArguments().getParcelable("sellerEntity")

        viewModel.orderDetails = requireArguments().getParcelable("orderDetailsEntity")
        viewModel.authKey = requireArguments().getString("gAuthKey")

        // These observers are tied to the fragment's lifecycle, not the view's, so they stay
        // registered across view recreation.
        viewModel.cancelRequestData.observe(this@OrderCancelSelectFragment) {
            controller.setData(it)
            updateSubmitButton()
        }

        viewModel.selectedReason.observe(this@OrderCancelSelectFragment) {
            updateSubmitButton()
        }

        viewModel.pageIndex.observe(this) {
            controller.setPageIndex(it)
        }

        viewModel.apiErrorState.observe(this) {
            controller.setApiErrorModel(it)
        }
    }

    override fun onResumeRequestModelBuild() {
        controller.requestModelBuild()
    }

    override fun onDestroyView() {
        // The lazy controller lives as long as the fragment, so its adapter is detached to keep it
        // from holding the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.apply {
            text = "요청하기"
        }
        // Called before any data arrives so the button starts out in the state the view model
        // already holds.
        updateSubmitButton()

        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = controller.adapter
            setRecyclerView(it)
        }

        binding.confirmButton.postDelayedAction(1000L) {
            viewModel.requestCancel()
        }
    }

    fun updateSubmitButton() {
        // Enabled only when isInternationalShipping is true and a reason has been chosen; a null
        // reason always disables it.
        binding.confirmButton.isEnabled = viewModel.isInternationalShipping && viewModel.selectedReason.value != null
    }

    override val pageTrackerType: NavItem
        get() = NavItem.OrderCancel
}
