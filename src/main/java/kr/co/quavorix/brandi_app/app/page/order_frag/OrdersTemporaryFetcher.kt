/*
 * Loads the temporary order sheet from the delivery API and applies it to the shared
 * OrderViewModel. fetch sends the query params, wraps the response in the view model's catch and
 * filter flows, and gives every collected result to a new OrdersTemporaryResultHandler. On success
 * the handler logs gaps in the delivery info to Crashlytics and publishes the fast and today
 * lists. It then re-picks the session pay method, fills a guest's ship address from the local
 * database, sets the agreement state and order sheet, starts loading shipping info and refreshes
 * the order state. Errors go to handleServerData.
 */
package kr.co.quavorix.brandi_app.app.page.order_frag

import app.model.Result
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.RootApplication
import app.listing.query.SearchQueryBuilder
import brandi.response.DeliveryBeans
import today.TodayListValue

/**
 * Keeps no state of its own beyond the two references, so each fetch call sends a fresh request
 * with the current params.
 */
class OrdersTemporaryFetcher(
    private val viewModel: OrderViewModel,
    private val searchQuery: SearchQueryBuilder
) {

    suspend fun fetch() {

        // searchQuery.params is read at call time, so changes made to the builder before fetch are
        // included.
        val response = viewModel.deliveryApi.getOrdersTemporary(searchQuery.params)

        val flow = viewModel.filteredFlow(
            viewModel.catchFlow(response)
        )

        // collectLatest cancels handling of an earlier result if a newer one arrives while it is
        // suspended; the cast assumes the filtered flow carries Result<DeliveryBeans>.
        flow.collectLatest { result -> OrdersTemporaryResultHandler(viewModel).emit(result as Result<DeliveryBeans>) }

    }

    class OrdersTemporaryResultHandler(private val viewModel: OrderViewModel) {

        suspend fun emit(result: Result<DeliveryBeans>) {
            when (result) {
                is Result.Success -> {
                    // A success whose body or inner data is null returns here without touching any
                    // live data or calling updateOrderState.
                    val data = result.data?.data
                    if (data == null) {
                        return
                    } else {
                        val shipAddress = data.shipAddress
                        val infoBean = data.infoBean

                        var dataMessage: String? = null

                        // Only the first matching problem is recorded; for example, deliveryType
                        // "fast" with an empty fast list gives the second message and skips the
                        // capacity number check.
                        if (data.deliveryInfo == null) {
                            dataMessage = "delivery_info is null"
                        } else if (data.deliveryInfo?.fast.isNullOrEmpty() && infoBean?.deliveryType == "fast") {
                            dataMessage = "delivery_type is fast but delivery_info.fast is null or empty"
                        } else {
                            // A null fast list makes any() yield null, read as false, so a missing
                            // list with a non-fast type reports nothing.
                            val message = data.deliveryInfo?.fast?.any { currentFast ->
                                currentFast.deliveryCapacityShiftNo.isNullOrEmpty() || currentFast.deliveryCapacityNo.isNullOrEmpty()
                            } ?: false
                            if (message) {
                                dataMessage =
                                    "delivery_capacity_shift_no or delivery_capacity_no is null or empty"
                            }
                        }
                        // Report inconsistent delivery data without interrupting the order flow
                        if (dataMessage != null) {
                            val crashlytics = FirebaseCrashlytics.getInstance()
                            crashlytics.log("delivery_info error : $dataMessage")
                            // recordException logs a non-fatal and execution goes on, so the sheet
                            // is still shown.
                            crashlytics.recordException(Throwable("Order Delivery Info Error"))
                        }
                        // orEmpty turns missing lists into empty ones, so the live data always
                        // receives two lists.
                        viewModel.todayListLiveData.value =
                            TodayListValue(
                                data.deliveryInfo?.fast.orEmpty().toMutableList(),
                                data.deliveryInfo?.today.orEmpty().toMutableList()
                            )


                        val coupon = viewModel.getSession().orderSession
                        // Clearing first means a method saved for an earlier order does not carry
                        // over when optionId matches no option.
                        coupon.savePaymentMethod(null)

                        val payMethodCode = infoBean?.optionId
                        if(payMethodCode != null) {
                            // optionId is turned into an Int to compare with option ids; the first
                            // option with that id is used.
                            val selectPayMethod = data.options.firstOrNull {
                                it.id == payMethodCode.toInt()
                            }.let {

                                if(it != null) {
                                    // If several PayMethod names equal the option code, the last
                                    // one in all() wins; with no match nothing is saved.
                                    DeliveryBeans.DataEntity.PayMethod.all().lastOrNull { payMethod ->
                                        payMethod.name == it.code
                                    }
                                }  else null
                            }

                            if(selectPayMethod != null) {
                                coupon.savePaymentMethod(selectPayMethod)
                            }
                        }

                        with(data) {
                            // This copies the session's pay method into the order data: the matched
                            // option, else the saved fast pay choice or the default method.
                            selected = coupon.getPaymentMethod()
                        }

                        data.ordererInfo?.run {
                            // A null userid counts as length 0; saveId is only ever set to true
                            // here, never cleared.
                            if ((userid?.length ?: 0) > 0) {
                                saveId = true
                            }
                        }

                        if (!viewModel.isLoggedIn()) {
                            val addressDb = viewModel.getSession().database.deliveryAddressDao

                            val addresses = addressDb.getAddressList()
                            // For a guest, the first saved address overwrites the
                            // server's ship address field by field, and the memo is reset.
                            if (addresses.size > 0) {
                                // Only the first stored address is used; a null name becomes an
                                // empty string.
                                val address =
                                    addresses[0]

                                shipAddress?.let {
                                    it.addressId = address.id
                                }
                                shipAddress?.let {
                                    it.name = address.name ?: ""
                                }
                                shipAddress?.let {
                                    it.zipcode = address.zipcode
                                }
                                shipAddress?.let {
                                    it.address = address.address1
                                }
                                shipAddress?.let {
                                    it.detailAddress = address.address2
                                }
                                shipAddress?.let {
                                    it.legalCode = address.legalcode
                                }
                                shipAddress?.let {
                                    it.telephone = address.telephone
                                }
                                shipAddress?.let {
                                    it.requestMemo = ""
                                }
                            }
                        }
                        val currentActivity = RootApplication.instance?.currentActivity


                        currentActivity?.pageViewModel

                        // PASSED needs a ship address with a non-empty memo, so a guest whose memo
                        // was just reset above always gets NONE.
                        viewModel.agreementState =
                            if (shipAddress != null && shipAddress.requestMemo?.let {
                                    it.isNotEmpty()
                                } == true) OrderViewModel.AgreementState.PASSED else OrderViewModel.AgreementState.NONE
                        // Set after all changes to data above, so observers see the filled address
                        // and selected pay method.
                        viewModel.orderSheet.value =
                            data

                        // Logged-in users load shipping info with false inside this call; guests
                        // load it with true in a separate coroutine that this handler does not
                        // wait for.
                        if (viewModel.isLoggedIn()) {
                            viewModel.loadShippingInfo(false)
                        } else {

                            if(!viewModel.isLoggedIn()) {
                                viewModel.viewModelScope.launch {
                                    viewModel.loadGuestShippingInfo(true)
                                }
                            } else {
                                viewModel.shippingInfoLiveData.value = null
                            }
                        }

                        // For guests this can run before loadGuestShippingInfo finishes, since
                        // that load was launched rather than awaited.
                        viewModel.updateOrderState()
                    }
                }
                is Result.Error ->
                    viewModel.handleServerData(result, "getOrdersTemporary")
            }
        }
    }

}
