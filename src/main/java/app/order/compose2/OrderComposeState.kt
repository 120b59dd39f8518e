package app.order.compose2

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.DeliveryBeans
import brandi.response.FastPayMethodResponse
import brandi.response.OrdersCouponsData
import brandi.response.PointData
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

/**
 * Screen state for the order form, each field wrapped in SavedValueState.
 * personalCustomsCodeCheckOut is nullable and may stay unset. deliveryBenefits is the only paged
 * list.
 */
data class OrderComposeState(
    val maxCoupon: SavedValueState<OrdersCouponsData.DataBean>,
    val maxDiscountPrice: SavedValueState<Double>,
    val isMaxDiscountCouponAvailable: SavedValueState<Boolean>,
    val todayDelivery: SavedValueState<TextsData.DataEntity.TodayDeliveryBean>,
    val serviceCenter: SavedValueState<TextsData.DataEntity.ServiceCenterBean>,
    val typePay: SavedValueState<TypePayState>,

    val ordererInfoState: SavedValueState<OrdererInfoState>,
    val guestShipAddress: SavedValueState<GuestDeliveryAddressesDataTable>,
    val deliveryBenefits: PagedListState<DeliveryBeans.DeliveryOption>,
    val personalCustomsCodeCheckOut: SavedValueState<OrderViewModel.AgreementState?>,
    val orderTemporaryData: SavedValueState<DeliveryBeans.DataEntity>,
    val pointData: SavedValueState<PointData>,
    val fastPayData: SavedValueState<FastPayMethodResponse.DataEntity>
) : PagerScreenState
