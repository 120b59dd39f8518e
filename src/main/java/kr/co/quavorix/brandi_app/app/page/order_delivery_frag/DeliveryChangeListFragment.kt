/*
 * Lists the user's saved delivery addresses so one can be made the default or deleted, and opens
 * the write form to add more. The view model publishes LiveData that this fragment observes from
 * onCreate. The address list feeds the count label and the controller, a selection opens a confirm
 * dialog, and errors either show a snackbar or reload the list. Row clicks come back through the
 * method references handed to the controller. Leaving with back reports the last selected address
 * to the activity view model, unless a request is still loading.
 */
package kr.co.quavorix.brandi_app.app.page.order_delivery_frag

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.payback.NavItem
import app.base2.BaseFragment
import app.base2.NavigationAction
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import util.DeepCopier as AnalyticsEvent
import app.delivery.order.deleteDeliveryAddressesCoroutine
import app.delivery.order.putDeliveryAddressesCoroutine
import app.util.showDialog
import app.util.showFragmentSnackbar as showSnackBar
import app.delivery.order.DeliveryChangeListViewModel
import app.ui.extension.clickWithLifecycle
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.databinding.ActivityDeliveryListChangeBinding
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable
import app.model.Result
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.model.message

class DeliveryChangeListFragment : BaseFragment<ActivityDeliveryListChangeBinding, DeliveryChangeListViewModel>(
    R.layout.activity_delivery_list_change
) {

    companion object {
        /**
         * Opens the address list to change the delivery address of deliveryBenefitId; with
         * isWritePageOpen the add form opens on top of it straight away.
         */
        fun actionToDeliveryChangeList(deliveryBenefitId: String, isValidArea: Boolean, isWritePageOpen: Boolean) =
            NavigationAction(R.id.action_global_deliveryChangeListFragment, BundleWriter().apply {
                // No isInternationalShipping key is written on this route, so the fragment's
                // getBoolean reads of it return false.
                bundle.putString("deliveryBenefitId", deliveryBenefitId)
                bundle.putBoolean("isValidArea", isValidArea)
                bundle.putBoolean("isWritePageOpen", isWritePageOpen)
            })
    }

    override val bind: (View) -> ActivityDeliveryListChangeBinding = ActivityDeliveryListChangeBinding::bind
    /**
     * Shown as "(n/5)". It lives on the fragment, so a recreated view starts with the last count.
     */
    var deliveryCount: Int = 0
    private var validArea: Boolean = true
    private var selectedAddress: GuestDeliveryAddressesDataTable? = null
    /**
     * Built on first access. Row delete clicks go to updateFirstAddress, select clicks to
     * showDeleteErrorDialog, and modify clicks to updateShippingAddress.
     */
    val controller by lazy {
        DeliveryChangeListController(
            viewModel,
            ::updateFirstAddress,
            ::showDeleteErrorDialog,
            ::updateShippingAddress
        )
    }

    override val viewModel: DeliveryChangeListViewModel by viewModel {
        parametersOf(
            {
                val args = BundleWriter()
                args.putSerializable("type", DeliveryWriteFragment.Type.ADD_NORMAL)
                args.bundle.putBoolean("isInternationalShipping", requireArguments().getBoolean("isInternationalShipping"))
                pushFragment(NavigationAction(R.id.action_global_deliveryWriteFragment, args))
            },
            // The view model's own parameter: whether the addresses are for international shipping.
            requireArguments().getBoolean("isInternationalShipping"),
        )
    }

    override val isVisibleGnb = false
    override fun onBackArrow() = false
    override val pageTrackerType: NavItem
        get() = NavItem.AddressChange

    override fun onBackPressed(): Boolean {
        // Back navigation is blocked while a request is in progress
        if (viewModel.isLoading.value != true) {
            val loading = viewModel.dialogLoadingState.value
            if (loading == null || !loading.first) {
                // selectedAddress is still null if nothing was chosen on this screen.
                activityViewModel.postEvent(PageEvent.DeliveryEvent.DeliveryRequestEvent.DeliveryChangeList(selectedAddress))
                return super.onBackPressed()
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        validArea = requireArguments().getBoolean("isValidArea")
        // The savedInstanceState check opens the form only on first creation, so a recreated
        // fragment does not push it again.
        if (savedInstanceState == null && requireArguments().getBoolean("isWritePageOpen")) {
            // ADD_DEFAULT here, unlike the ADD_NORMAL used by the add button.
            val type = DeliveryWriteFragment.Type.ADD_DEFAULT
            val isInternationalShipping = requireArguments().getBoolean("isInternationalShipping")
            val args = BundleWriter()
            args.putSerializable("type", type)
            args.bundle.putString("entryPath", null)
            args.bundle.putBoolean("isInternationalShipping", isInternationalShipping)
            pushFragment(NavigationAction(R.id.action_global_deliveryWriteFragment, args))
        }

        // Registered once per fragment instance, with the fragment as the lifecycle owner.
        activityViewModel.viewState.observe(this@DeliveryChangeListFragment) { handlePageEvent(it) }
        viewModel.deliveryInfo.observe(this@DeliveryChangeListFragment) { handleDeliveryInfo(it.data.orEmpty(), it.data?.size) }
        viewModel.selectedAddress.observe(this@DeliveryChangeListFragment) { handleSelectedAddress(it) }
        viewModel.errorEvent.observe(this@DeliveryChangeListFragment) { showSnackBar(it.first.getMessage()) }
        // addressTable gets the address a delete removed; the list is then loaded again.
        viewModel.addressTable.observe(this@DeliveryChangeListFragment) { handleErrorExtras("deleteDeliveryAddresses") }
        // Any tag value reloads the list, including the "putDeliveryAddresses" that the guest path
        // below sets.
        viewModel.errorMessage.observe(this@DeliveryChangeListFragment) { handleErrorExtras(it) }
    }

    override fun onResumeRequestModelBuild() {
        controller.requestModelBuild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            tvDeliveryCount.text = "($deliveryCount/5)"
            llDeliveryAdd.clickWithLifecycle(viewLifecycleOwner.lifecycleScope) {
                val args = BundleWriter()
                args.putSerializable("type", DeliveryWriteFragment.Type.ADD_NORMAL)
                args.bundle.putBoolean("isInternationalShipping", requireArguments().getBoolean("isInternationalShipping"))
                pushFragment(NavigationAction(R.id.action_global_deliveryWriteFragment, args))
            }
            includeRecyclerView.recyclerView.run {
                // The base class gets this RecyclerView through its recyclerView property.
                adapter = controller.adapter
                layoutManager = LinearLayoutManager(context)
                this@DeliveryChangeListFragment.recyclerView = this
            }
        }
    }

    private fun handlePageEvent(event: PageEvent?) {
        // An address added or changed on the form above loads the list (and its count) again.
        if (event is PageEvent.DeliveryEvent.DeliveryRequestEvent) viewModel.onLoad()
    }

    /**
     * count is null when the result has no data and is then shown as 0. For example, three
     * addresses set the label to "(3/5)" and pass the list to the controller, whose setter
     * rebuilds the rows.
     */
    private fun handleDeliveryInfo(data: List<GuestDeliveryAddressesDataTable>, count: Int?) {
        deliveryCount = count ?: 0
        binding.tvDeliveryCount.text = "($deliveryCount/5)"
        controller.deliveryAddressesList = data
    }

    /**
     * Reached when a row's modify click sets viewModel.selectedAddress. It remembers the address
     * for onBackPressed, and confirming with 선택 makes it the default through
     * updateDeliveryAddress.
     */
    private fun handleSelectedAddress(address: GuestDeliveryAddressesDataTable) {
        selectedAddress = address
        context?.showDialog(getString(R.string.delivery_dialog_5), "선택", "닫기", { updateDeliveryAddress(address) })
    }

    private fun handleAddressTable(result: Result<*>) {
        if (result is Result.Error) {
            showSnackBar(result.getMessage())
        }
    }

    /**
     * Reloads the list whatever the tag.
     */
    private fun handleErrorExtras(tag: String) {
        viewModel.onLoad()
    }

    private fun showDeleteErrorDialog() {
        showSnackBar("기본 배송지는 삭제할 수 없습니다")
    }

    private fun updateShippingAddress(address: GuestDeliveryAddressesDataTable){
        viewModel.selectedAddress.value = address
    }

    /**
     * Runs for a row's delete click. Confirming with 삭제 launches the delete in viewModelScope,
     * tied to the view model rather than the view; the close button does nothing.
     */
    private fun updateFirstAddress(address: GuestDeliveryAddressesDataTable) {
        context?.showDialog(getString(R.string.delivery_dialog_4), "삭제", "닫기", { viewModel.viewModelScope.launch { viewModel.deleteDeliveryAddressesCoroutine(address) } }, {  })
    }

    /**
     * Builds writeData from address via AnalyticsEvent().copy and marks it as the default.
     * Signed-in users save it through putDeliveryAddressesCoroutine, guests through the local
     * address DAO.
     */
    fun updateDeliveryAddress(address: GuestDeliveryAddressesDataTable) {
        val writeData = AnalyticsEvent().copy(address)
        writeData.isDefault = true

        if (!isGuest()) {
            viewModel.viewModelScope.launch {
                viewModel.putDeliveryAddressesCoroutine(writeData)
            }
        } else {
            // Guests keep their addresses in the local database
            try {
                dataManager.databaseHelper.deliveryAddressDao.saveAddress(writeData)
                // Setting this tag fires the errorMessage observer, which reloads the list so the
                // new default shows.
                viewModel.errorMessage.value = "putDeliveryAddresses"
            } catch (e: Exception) {
                // A failing local save goes to the view model's handleError under the same tag.
                viewModel.handleError(Result.Error(code = "0", message = "배송지 수정에 실패했습니다"), "putDeliveryAddresses")
            }
        }
        JSONObject().put("기본배송지", writeData.isDefault)
    }

    object Directions {

        /**
         * Writes the same bundle as the companion builder plus isInternationalShipping. Both
         * defaults are false, which matches what getBoolean returns when a key is absent.
         */
        fun actionToDeliveryChangeList(
            deliveryBenefitId: String,
            isValidArea: Boolean,
            isWritePageOpen: Boolean = false,
            isInternationalShipping: Boolean = false
        ): NavigationAction {
            val args = BundleWriter()
            args.bundle.putString("deliveryBenefitId", deliveryBenefitId)
            args.bundle.putBoolean("isValidArea", isValidArea)
            args.bundle.putBoolean("isWritePageOpen", isWritePageOpen)
            args.bundle.putBoolean("isInternationalShipping", isInternationalShipping)
            return NavigationAction(R.id.action_global_deliveryChangeListFragment, args)
        }
    }
}
