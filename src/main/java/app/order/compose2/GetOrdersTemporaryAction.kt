/*
 * Loads the temporary order for the query's params and spreads each successful response across the
 * order screen's state. Every result from the repository flow passes through catchFlow, then
 * filteredFlow, and is handled in a fixed order: send the fast/today lists as an effect, reset and
 * reselect the payment method, fill the pay type and orderer fields, fill a guest address, then
 * build delivery options, publish the entity and clear loading. Because collectLatest is used, a
 * newer result cancels unfinished handling of the previous one at its next suspension point.
 * Errors go to handleError.
 */
package app.order.compose2

import androidx.lifecycle.viewModelScope
import brandi.response.DeliveryBeans.DataEntity.InfoBean as DeliveryInfoBean
import brandi.response.DeliveryBeans.DataEntity.PayMethod
import app.model.Result
import app.listing.query.SearchQueryBuilder
import brandi.response.DeliveryBeans.DeliveryOption
import brandi.response.DeliveryBeans
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import today.TodayListValue as TodayListVal

class GetOrdersTemporaryAction(val viewModel: OrderComposeViewModel, val dataSource: SearchQueryBuilder) {
    suspend operator fun invoke() {
        // The repository flow is cast to a typed Result flow before being wrapped, so every value
        // reaching the when is either Success or Error.
        viewModel.filteredFlow(viewModel.catchFlow(viewModel.pointRepository.getOrdersTemporary(dataSource.params) as Flow<Result<DeliveryBeans?>>)).collectLatest { result: Result<DeliveryBeans?> ->
            when (result) {
                is Result.Success -> {
                    result.data?.run {
                        // A null body or null entity ends handling here, so no state is updated
                        // and loading is not cleared for that result.
                        val dataEntity = this.data ?: return@run
                        // 빠른 배송/오늘 출발 목록 전달
                        val todayListValue = dataEntity.deliveryInfo
                        // A missing deliveryInfo or missing list becomes an empty list, so the
                        // effect below is still sent, for example with two empty lists.
                        val fastList = todayListValue?.fast ?: emptyList()
                        val todayList = todayListValue?.today ?: emptyList()
                        viewModel.sendEffect(effect = RefreshEvent.RefreshTodayListEvent(todayInfo = TodayListVal(fastList.toMutableList(), todayList.toMutableList())))

                        // orderState and eventIds are read once and reused for every update below.
                        val orderSession = viewModel.orderState
                        val orderComposeViewItemIds = viewModel.eventIds

                        // Cleared first so that a missing option id, an unmatched flag or an
                        // unmatched pay code leaves no payment method saved.
                        orderSession.savePaymentMethod(null)

                        /** DeliveryInfoBean */
                        val deliveryInfoBean: DeliveryInfoBean? = dataEntity.info
                        deliveryInfoBean?.optionId
                            ?.let { point ->
                                dataEntity.optionFlags.firstOrNull {
                                    // The sheet's option id, converted with toInt, selects the
                                    // option flag whose id equals it.
                                    it.id == point.toInt()
                                }
                            }
                            ?.let { optionFlag ->
                                PayMethod.all().forEach { payMethod: PayMethod ->
                                    if (payMethod.code == optionFlag.payMethodCode) {
                                        // Every PayMethod with a matching code is saved in turn,
                                        // so if several share the code, the last one in all()
                                        // stands.
                                        orderSession.savePaymentMethod(payMethod)
                                    }
                                }
                            }

                        // Runs on every Success with an entity, whatever the saved payment method
                        // turned out to be.
                        viewModel.updateState(orderComposeViewItemIds.typePay) {
                            it.copy(
                                checkFastPayAndStorePay = CheckFastPayAndStorePay(type = 2),
                            )
                        }

                        // Only these five orderer fields are overwritten; all other fields of the
                        // current ordererInfoState are kept by copy.
                        val ordererInfo = dataEntity.ordererInfo()
                        this@GetOrdersTemporaryAction.viewModel.updateState(orderComposeViewItemIds.ordererInfoState) {
                            it.copy(
                                ordererPhoneNumber = ordererInfo.ordererPhoneNumber,
                                ordererName = ordererInfo.ordererName,
                                ordererEmail = ordererInfo.ordererEmail,
                                ordererEnglishName = ordererInfo.ordererEnglishName,
                                ordererCodeNumber = ordererInfo.ordererCodeNumber,
                            )
                        }
                        if (!viewModel.isLoggedIn()) {
                            // Guests only: the first locally stored address replaces
                            // guestShipAddress, since the lambda returns the address as its
                            // receiver; an empty list leaves it unchanged.
                            viewModel.session.database.deliveryAddressDao.getAddressList().firstOrNull()?.run {
                                viewModel.updateState(orderComposeViewItemIds.guestShipAddress) { _ ->
                                    this
                                }
                            }
                        }
                        // Everything from here to the point load runs only when todayDelivery is
                        // non-null; otherwise delivery options, the customs agreement,
                        // orderTemporaryData and the loading flag are all left untouched.
                        viewModel.todayDelivery?.run {
                            // Built in a fixed order, fast before today, with each entry present
                            // only if its current delivery exists, so the list holds zero, one or
                            // two options.
                            val options = mutableListOf<DeliveryOption>()

                            // A delivery marked isNotTodayDelivery keeps its other values but gets
                            // a null deliveryTypeName, and a closed one is added with isAvailable
                            // false.
                            currentFastDelivery()?.let { delivery ->
                                DeliveryOption(
                                    deliveryType = delivery.deliveryType,
                                    deliveryTypeName = delivery.deliveryTypeName
                                        .takeUnless { delivery.isNotTodayDelivery },
                                    arrivalExpectedText = delivery.arrivalExpectedText,
                                    isAvailable = !delivery.isClosed,
                                    deliveryCapacityNo = delivery.deliveryCapacityNo,
                                    deliveryCapacityShiftNo = delivery.deliveryCapacityShiftNo,
                                    deliveryOption = "fast"
                                    )
                            }?.let {
                                options.add(it)
                            }

                            currentTodayDelivery()?.let { delivery ->
                                DeliveryOption(
                                    deliveryType = delivery.deliveryType,
                                    deliveryTypeName = delivery.deliveryTypeName
                                        .takeUnless { delivery.isNotTodayDelivery },
                                    arrivalExpectedText = delivery.arrivalExpectedText,
                                    isAvailable = !delivery.isClosed,
                                    deliveryCapacityNo = delivery.deliveryCapacityNo,
                                    deliveryCapacityShiftNo = delivery.deliveryCapacityShiftNo,
                                    deliveryOption = "today"
                                )
                            }?.let {
                                options.add(it)
                            }

                            // Replaces the whole benefits list, so an empty options list clears
                            // any earlier options.
                            viewModel.updateList(orderComposeViewItemIds.deliveryBenefits) {
                                options
                            }
                            // 선택된 옵션의 안내 텍스트 설정
                            deliveryInfoBean?.run {
                                optionKey?.let { key ->
                                    // 선택된 옵션 정보 조회
                                    val selectedOption: DeliveryOption? = dataEntity.findDeliveryOption(key)
                                    
                                    // optionTitle, optionSubtitle 클라이언트에서 주입
                                    optionTitle = selectedOption?.title
                                    // With no matching option, both title and subtitle become null
                                    // rather than keeping their earlier values.
                                    optionSubtitle = selectedOption?.subtitle
                                    
                                    // 선택된 옵션이 fast인데 이용할 수 없으면 선택 초기화
                                    if (key == "fast" && (selectedOption == null || !selectedOption.isAvailable)) {
                                        // Only "fast" is reset: for example, an unavailable
                                        // "today" option stays selected.
                                        dataEntity.resetSelection()
                                    }
                                }
                            }

                            // A non-empty request memo marks the customs step PASSED; a missing
                            // address, a null memo or an empty one gives NONE.
                            this@GetOrdersTemporaryAction.viewModel.updateState(orderComposeViewItemIds.personalCustomsCodeCheckOut) { _ ->
                                if (dataEntity.shipAddress?.requestMemo?.isNotEmpty() == true) OrderViewModel.AgreementState.PASSED else OrderViewModel.AgreementState.NONE
                            }
                            // Published after resetSelection may have run on dataEntity, so
                            // screens reading orderTemporaryData see the corrected selection.
                            this@GetOrdersTemporaryAction.viewModel.updateState(orderComposeViewItemIds.orderTemporaryData) { _ ->
                                dataEntity
                            }
                            viewModel.setLoading(false)
                            if (viewModel.isLoggedIn()) {
                                // Members only. It is launched in viewModelScope rather than in
                                // this collector, so a newer result does not cancel it.
                                viewModel.viewModelScope.launch { viewModel.getPoint() }
                            }
                        }
                    }
                }

                is Result.Error -> {
                    // Only the error is passed; none of the state above changes for a failed
                    // result.
                    viewModel.handleError(result, null)
                }
            }
        }
    }
}
