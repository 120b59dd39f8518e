/*
 * Lets the user pick a reason for cancelling an order and hands that choice on to the cancel price
 * screen. onCreate copies the order, seller, item and auth key from the arguments into the view
 * model, starts its load and binds its LiveData to the list controller. onViewCreated attaches the
 * controller's adapter and wires the confirm button. Each change of the cancel data or the chosen
 * reason re-evaluates whether the button is enabled, and requestCancel passes the view model's
 * data forward as arguments.
 */
package kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentOrderCancelRequestBinding
import app.ui.extension.postDelayedAction
import app.order.actions.OrderCancelSelectViewModel
import app.base2.NavigationAction
import app.bundle.BundleWriter
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.payback.NavItem

/**
 * 거래 취소 요청 - 취소 사유 선택 페이지
 *
 */
class OrderCancelSelectFragment : BaseFragment<FragmentOrderCancelRequestBinding, OrderCancelSelectViewModel>(R.layout.fragment_order_cancel_request) {
    override val viewModel: OrderCancelSelectViewModel by viewModel()
    override val bind: (View) -> FragmentOrderCancelRequestBinding = FragmentOrderCancelRequestBinding::bind

    /**
     * Built on first use and kept for the fragment's whole life, so the same controller outlives
     * each view and its adapter is reattached in onViewCreated.
     */
    private val controller by lazy {
        OrderCancelSelectController(viewModel)
    }

    override val isVisibleGnb: Boolean = false
    override fun onBackPressed(): Boolean {
        activity?.hideKeyboard()
        return super.onBackPressed()
    }

    override fun onBackArrow(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; a missing key
        // leaves the matching field null.
        viewModel.dataEntity = requireArguments().getParcelable("dataEntity")

        // 판매자 정보 추가
        viewModel.sellerEntity = requireArguments().getParcelable("sellerEntity")

        viewModel.orderDetailsEntity = requireArguments().getParcelable("orderDetailsEntity")
        viewModel.gAuthKey = requireArguments().getString("gAuthKey")
        // The reasons of the item are asked for once its details are in place.
        viewModel.onLoad()

        viewModel.orderRequestCancelData.observe(this@OrderCancelSelectFragment) {
            controller.setData(it)
            updateSubmitButton()
        }

        viewModel.selectedReason.observe(this@OrderCancelSelectFragment) {
            controller.selectedReason = it
            updateSubmitButton()
        }

        viewModel.selectedIndex.observe(this) {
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
        // The controller outlives the view, so its adapter is detached here to stop it from
        // holding the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.apply {
            text = "요청하기"
        }
        updateSubmitButton()

        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = controller.adapter
            recyclerView = it
        }

        binding.confirmButton.postDelayedAction(1000L) {
            requestCancel()
        }
    }

    /**
     * The request button: the cancel price screen, with the order, seller, item, chosen reason and
     * cancel data this screen holds.
     */
    fun requestCancel() {
        val args = BundleWriter()
        args.putParcelable("dataEntity", viewModel.dataEntity)
        args.putParcelable("sellerEntity", viewModel.sellerEntity)
        args.putParcelable("orderDetailsEntity", viewModel.orderDetailsEntity)
        // Both values come from LiveData and are null if nothing has been emitted yet; the button
        // check only guarantees that the reason is set.
        args.putParcelable("selectedReason", viewModel.selectedReason.value)
        args.putParcelable("orderRequestCancelData", viewModel.orderRequestCancelData.value)
        args.bundle.putString("gAuthKey", viewModel.gAuthKey)
        pushFragment(NavigationAction(R.id.action_global_orderCancelPriceFragment, args))
    }

    fun updateSubmitButton() {
        // Enabled only when isInternationalShipping is true and a reason is chosen; for example,
        // with a reason picked but isInternationalShipping false, the button stays disabled.
        binding.confirmButton.isEnabled = viewModel.isInternationalShipping && viewModel.selectedReason.value != null
    }

    override val pageTrackerType: NavItem
        get() = NavItem.OrderCancel
}
