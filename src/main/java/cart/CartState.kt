package cart

import app.base.ui.PagerScreenState
import app.base.ui.PagedListState
import app.base.ui.SavedValueState
import brandi.response.OrdersCouponsData
import brandi.response.ProductPage
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import brandi.response.ProductListData

/**
 * State of the cart screen, built once by CartViewModel.createInitialState.
 */
data class CartState(
    val cartConfig: SavedValueState<TextsData.DataEntity.TodayDeliveryBean?>,
    @JvmField
    val todayDeliveryTimerTime: SavedValueState<Long>,
    val info: SavedValueState<String>,
    val cartCountData: SavedValueState<CartCountData>,
    val sellerRows: PagedListState<ProductPage.CartData.SectionData>,
    @JvmField
    val cartPriceData: SavedValueState<CartPriceData>,
    @JvmField
    val cartCouponData: SavedValueState<CartCouponData>,
    val isChangedProduct: SavedValueState<Boolean>,
    val cartHeaderList: PagedListState<ProductPage>,
    val cartRecommendHeaderList: PagedListState<ProductListData.ProductDataBean>,
    val emptyCartProductList: PagedListState<ProductListData.ProductDataBean>,
    val isMainRefreshAvailable: SavedValueState<Boolean>,
    val isRequestOrderCouponsData: SavedValueState<Boolean>,
    val orderCouponsData: SavedValueState<OrdersCouponsData.DataBean?>,
    val isExpandBottomSheetMenu: SavedValueState<Boolean>,
    /** Whether the cart holds no product, set by the list handlers when they replace the list. */
    val isEmptyCart: SavedValueState<Boolean>,
) : PagerScreenState {
}
