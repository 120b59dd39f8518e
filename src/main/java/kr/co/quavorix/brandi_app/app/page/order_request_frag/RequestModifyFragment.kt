/*
 * Shows an editable form for one delivery request message, either a normal request or a Haru
 * request, and submits the edit. The navigation arguments carry a ship address bean, an info bean
 * and the request type. onCreate seeds the view model's LiveData from them, and observers pass
 * each value on to the controller, which builds the RecyclerView list. The controller's submit
 * callback runs submitModify, which builds a request bean and sends it either to the local guest
 * DAO or to a suspend submit call. When modifiedShipAddressBean emits, the change is sent as a
 * page event and the screen closes.
 */
package kr.co.quavorix.brandi_app.app.page.order_request_frag

import app.model.Result
import alert.showErrorAlert
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.NavigationAction
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentRequestModifyBinding
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.PageEvent
import brandi.response.DeliveryBeans.DataEntity.InfoBean
import brandi.response.DeliveryBeans.DataEntity.ShipAddressBean
import app.bundle.BundleWriter
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.payback.NavItem
import util.isAnyNull
import util.DeepCopier

class RequestModifyFragment : BaseFragment<FragmentRequestModifyBinding, RequestModifyViewModel>(
    R.layout.fragment_request_modify
) {
    // AppBar BackArrow 버튼에 대한 핸들링
    override fun onBackArrow(): Boolean {
        // The activity handles the back arrow first; the result of the base class is still
        // returned to the caller.
        activity?.handleBackArrow()
        return super.onBackArrow()
    }

    override val isVisibleGnb get() = false

    /**
     * Only NORMAL maps to GeneralDeliveryEdit, so a null type (before onCreate sets it) and HARU
     * both report DeliveryRequestEdit.
     */
    override val pageTrackerType: NavItem get() {
        return if (requestType == DeliveryRequestType.NORMAL) {
            NavItem.GeneralDeliveryEdit
        } else {
            NavItem.DeliveryRequestEdit
        }
    }

    override val bind = FragmentRequestModifyBinding::bind

    override val viewModel: RequestModifyViewModel by viewModel()

    /**
     * Created lazily, so the view model already exists on first access; that first access also
     * registers it as baseController, and its submit callback runs submitModify.
     */
    val controller by lazy {
        RequestModifyController(viewModel) { submitModify() }.also {
            this.baseController = it
        }
    }

    companion object {
        private const val SHIP_ADDRESS_BEAN = "shipAddressBean"
        private const val INFO_BEAN = "infoBean"
        private const val REQUEST_TYPE = "type"

        /**
         * The bundle keys written here must match the keys read back in onCreate.
         */
        fun actionToModify(
            shipAddressBean: ShipAddressBean,
            infoBean: InfoBean,
            requestType: DeliveryRequestType,
        ): NavigationAction {
            return NavigationAction(R.id.action_global_requestModifyFragment,
                BundleWriter().apply {
                    putParcelable(SHIP_ADDRESS_BEAN, shipAddressBean)
                    putParcelable(INFO_BEAN, infoBean)
                    putSerializable(REQUEST_TYPE, requestType)
                }
            )
        }
    }

    var requestType: DeliveryRequestType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = requireArguments()
        val shipBean = DeepCopier().copy(bundle.getParcelable<ShipAddressBean>(SHIP_ADDRESS_BEAN))
        val infoBean = bundle.getParcelable<InfoBean>(INFO_BEAN)

        // The type argument is required: casting a missing value with a plain `as` throws.
        requestType = bundle.getSerializable(REQUEST_TYPE) as DeliveryRequestType

        viewModel.run {
            type = requestType
            requestInfoBean.value = infoBean

            // The message field the user edits is seeded from the normal request text or the Haru
            // message, depending on the type. This writes into a copy of the parcelled bean (the page
            // that opened the form still shows the bean itself).
            shipBean?.let {
                val deliveryRequestMessage =
                    if (requestType == DeliveryRequestType.NORMAL) {
                        it.deliveryRequest
                    } else {
                        it.haruRequest?.message
                    }

                it.userRequestMessage = deliveryRequestMessage
                userInputShipAddressBean.value = it
            }
        }

        // Any emission closes the screen; a null value only skips the page event.
        viewModel.modifiedShipAddressBean.observe(this) {
            it?.let { value ->
                activityViewModel.sendEvent(PageEvent.DeliveryEvent.DeliveryRequestEvent.ChangeDeliveryRequest(value))
            }
            activity?.onBackPressed()
        }

        // The progress indicator is hidden and the alert shown only when the pair holds an error
        // as its first element.
        viewModel.apiError.observe(this) {
            it?.first?.let { error ->
                hideProgress()
                showErrorAlert(this, error.errorMessage())
            }
        }

        viewModel.userInputShipAddressBean.observe(this) {
            controller.userInputShipAddressBean = it
        }

        viewModel.requestInfoBean.observe(this) {
            controller.infoBean = it
        }

        // Every emission rebuilds the list, whatever value it carries.
        viewModel.isUpdated.observe(this) {
            controller.requestModelBuild()
        }
    }

    override fun initAfterBinding() {
        binding.run {
            // RecyclerView
            includeRecyclerView.run {
                recyclerView.run {
                    adapter = controller.adapter
                    layoutManager = LinearLayoutManager(context)
                }
                // Pull-to-refresh is off, so the list changes only through requestModelBuild
                // calls.
                swipeRefreshLayout.isEnabled = false
            }
        }
    }

    override fun onResumeRequestModelBuild() {
        controller.requestModelBuild()
    }

    fun submitModify() {
        if (requestType == DeliveryRequestType.NORMAL) {
            viewModel.run {
                // The normal path needs both the edited address bean and the info bean before it
                // submits.
                val userInputBean = userInputShipAddressBean.value
                val info = requestInfoBean.value
                if (!isAnyNull(null, userInputBean, info)) {
                    val shipAddress = userInputBean!!
                    val infoValue = info!!
                    val bean = buildRequestBean(shipAddress)
                    // A bean with no id is submitted with an empty string as its id.
                    val requestId = bean.id ?: ""
                    // 비회원 일반배송 요청사항 수정
                    if (isGuest()) {
                        // Guest edits are written synchronously through the local DAO. Any
                        // exception is reported through handleError with code "0", and the API
                        // name is passed as its tag.
                        try {
                            guestAddressDao().updateAddress(requestId, bean, infoValue)
                            onRequestModified(bean)
                        } catch (e: Exception) {
                            handleError(
                                Result.Error(
                                    code = "0",
                                    message = "비회원 일반배송 요청사항 수정에 실패하였습니다",
                                ),
                                "postDeliveryAddressesIdRequestInfo"
                            )
                        }
                    } else {
                        // Signed-in users submit through a suspend call that runs in
                        // viewModelScope.
                        viewModelScope.launch {
                            submitNormalModify(requestId, bean)
                        }
                    }
                }
            }
        } else {
            viewModel.run {
                val userInputBean = userInputShipAddressBean.value
                if (userInputBean != null) {
                    val bean = buildRequestBean(userInputBean)
                    val requestId = bean.id ?: ""
                    val haruRequest = bean.haruRequest
                    // When the bean has no Haru request, nothing is submitted and nothing is
                    // reported.
                    if (haruRequest != null) {
                        // A missing entrance or location is sent as an empty code string.
                        val entranceCode = haruRequest.entrance?.code ?: ""
                        val locationCode = haruRequest.location?.code ?: ""
                        val message = haruRequest.message
                        viewModelScope.launch {
                            submitHaruModify(requestId, entranceCode, locationCode, message, bean)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passed as a Serializable in the navigation arguments and read back by a cast in onCreate.
     */
    enum class DeliveryRequestType {
        NORMAL,
        HARU,
    }
}
