/*
 * Screen that lists the delivery request types. onCreate loads the parcelable arguments
 * "shipAddressBean" and "infoBean" into the view model. The resultData observer then passes
 * selectedOption and the address to the controller, and each of those assignments schedules a
 * build. The activity's refreshEvent and each resume request an immediate build. onViewCreated
 * connects the controller's adapter to the recycler view.
 */
package kr.co.quavorix.brandi_app.app.page.order_request_frag

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentRequestListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.order.request.RequestModifyViewModelBase
import analytics.payback.NavItem

class RequestListFragment : BaseFragment<FragmentRequestListBinding, RequestModifyViewModelBase>(R.layout.fragment_request_list) {
    override val isVisibleGnb: Boolean
        get() = false
    override val bind: (View) -> FragmentRequestListBinding = FragmentRequestListBinding::bind
    override val viewModel: RequestModifyViewModelBase by viewModel()

    /**
     * Lazy, so the controller is created only on first use, after the injected view model can be
     * read.
     */
    private val controller: RequestListController by lazy { RequestListController(viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments. A missing key gives null, and
        // the list then stays empty.
        viewModel.resultData.value = requireArguments().getParcelable("shipAddressBean")
        viewModel.selectedOption = requireArguments().getParcelable("infoBean")
        activityViewModel.refreshEvent.observe(this) {
            controller.requestModelBuild()
        }
        viewModel.resultData.observe(this) {
            // selectedOption is read again every time resultData changes, so the controller always
            // pairs the latest address with the current option info.
            controller.infoBean = viewModel.selectedOption
            controller.shipAddressBean = it
        }
    }

    override val pageTrackerType: NavItem get() = NavItem.DeliveryRequestChange


    override fun onResumeRequestModelBuild() = controller.requestModelBuild()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeRecyclerView.run {
            recyclerView.run {
                adapter = controller.adapter
                layoutManager = LinearLayoutManager(context)
            }
            // Pull-to-refresh is turned off. Builds come only from refreshEvent, resume and
            // resultData changes.
            swipeRefreshLayout.isEnabled = false
        }
    }
}
