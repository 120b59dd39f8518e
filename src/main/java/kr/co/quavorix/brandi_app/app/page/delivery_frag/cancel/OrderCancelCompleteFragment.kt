/*
 * Shows the completed order cancellation. onCreate copies the order detail and cancel reason from
 * the arguments into the Koin-provided CancelPriceState. The lazily created controller reads that
 * state when the list is built, and each resume requests a new build. onViewCreated attaches the
 * controller's adapter to a vertical RecyclerView, and onDestroyView detaches it again. Back press
 * sends a refresh event to the activity view model, then pops to the delivery list.
 */
package kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel

import analytics.payback.NavItem
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseFragment
import app.order.actions.CancelPriceState
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.databinding.FragmentOrderCancelResponseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderCancelCompleteFragment : BaseFragment<FragmentOrderCancelResponseBinding, CancelPriceState>(R.layout.fragment_order_cancel_response){
    override val bind: (View) -> FragmentOrderCancelResponseBinding = FragmentOrderCancelResponseBinding::bind

    override val viewModel: CancelPriceState by viewModel()

    // Restores the order data from the arguments if the view model lost it
    override val pageTrackerType: NavItem
        get() {
            if(viewModel.orderDetail == null){
                viewModel.orderDetail = requireArguments().getParcelable("dataBean")
            }
            return NavItem.OrderCancelSub
        }

    override val isVisibleGnb: Boolean = false

    override fun onBackPressed(): Boolean {
        // Reading pageTrackerType also refills orderDetail from the arguments when it is null.
        pageTrackerType.let{
            activityViewModel.sendEvent(PageEvent.DeliveryEvent.DeliveryRequestEvent.RefreshDeliveryFragment(lastTrackerType = it))
        }
        // With inclusive set to false, deliveryListFragment stays on the stack as the visible
        // destination.
        activity?.getNavController()?.popBackStack(R.id.deliveryListFragment, false)
        return false
    }
    override fun onBackArrow(): Boolean {
       return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including after recreation, so the view-model fields always
        // match the arguments; requireArguments throws if the fragment has no arguments.
        viewModel.orderDetail = requireArguments().getParcelable("dataBean")
        viewModel.cancelReason = requireArguments().getString("cancelReason")
    }

    private val controller by lazy {
        OrderCancelCompleteController(viewModel)
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the old view release the controller's adapter, since the lazy
        // controller lives as long as the fragment, not the view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResumeRequestModelBuild() {
        controller.requestModelBuild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            this@OrderCancelCompleteFragment.recyclerView = this
        }
    }

    override fun printTracker() {
        requireArguments().getString("cancelReason")
        // If add_info is null, the elvis return leaves printTracker without tracking anything.
        trackerService.eventTracker.trackCancel(viewModel.orderDetail?.add_info ?: return, viewModel.cancelReason)
    }
}
