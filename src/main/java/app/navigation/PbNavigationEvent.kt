/*
 * Declares the navigation events for the Pb screens as a sealed hierarchy. navigate() passes the
 * event to a PbEventRouter that the lazy delegate fetches from Koin, and the router acts on each
 * event type. Singleton objects serve as events without data, and data classes carry ids, order
 * data or navigation options.
 */
package app.navigation

import app.navigation2.PbEventRouter
import brandi.response.CouponShopProductsDetailData
import brandi.response.PayBackSellersResponse
import brandi.response.PbSellerInfoData
import response.SizeDetailResponse.SizeDetail
import brandi.response.UsersMileageData
import androidx.navigation.NavOptions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

sealed class PbNavigationEvent : KoinComponent {
    private val navigator: PbEventRouter by inject()

    fun navigate() {
        navigator.sendGlobalEvent(this)
    }

    data class PbCouponDetailEvent(
        val couponId: String
    ) : PbNavigationEvent()

    data class PbCouponOrderCompleteEvent(
        val orderNo: String
    ) : PbNavigationEvent()

    /**
     * The quantity is stored exactly as passed, and nothing here checks its range.
     */
    data class PbCouponOrderEvent(
        val prodDataBean: CouponShopProductsDetailData.DataBean,
        val qty: Int
    ) : PbNavigationEvent()

    object PbBackEvent : PbNavigationEvent()

    data class PbPaymentEvent(
        val orderId: String
    ) : PbNavigationEvent()

    /**
     * Calling PbPaymentListEvent() with no arguments carries null options, so equal calls without
     * options produce equal events.
     */
    data class PbPaymentListEvent(
        val navOptions: NavOptions? = null
    ) : PbNavigationEvent()

    /**
     * The total and the list are stored exactly as given, and equality compares the list contents
     * element by element.
     */
    data class PbPendingMileagesEvent(
        val pendingMileage: Int,
        val pendingMileages: java.util.ArrayList<UsersMileageData.PendingMileagesBean>
    ) : PbNavigationEvent()

    data class PbSplashEvent(
        val pbSellerId: String
    ) : PbNavigationEvent()

    data class PdCouponShopListEvent(
        val brandId: String,
        val brandName: String?
    ) : PbNavigationEvent()

    object PbHomeEvent : PbNavigationEvent()

    /**
     * The landing page defaults to null, so OfferwallEvent() equals any other OfferwallEvent
     * created without a page.
     */
    data class OfferwallEvent(val landingPage: String? = null) : PbNavigationEvent()

    /**
     * The activation data is nullable, so a seller can be sent without size details.
     */
    data class PbProductWebEvent(
        val pbSellerInfoData: PbSellerInfoData.DataBean,
        val pbSellersActivationData: SizeDetail?
    ) : PbNavigationEvent()
}
