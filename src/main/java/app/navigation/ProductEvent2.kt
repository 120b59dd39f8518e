/*
 * Defines the product events that screens raise and pass to an injected ProductEventRouter. Each
 * subclass carries the data for one navigation, tracking call or impression report. A caller
 * builds an event and calls sendEvent, which hands the instance itself to the router. Several
 * subclasses keep a fixed actionType or position in their body and override hashCode and toString
 * so these values, and placeholder slots such as typeView or searchWord, still show up in hashes
 * and text.
 */
package app.navigation

import analytics.payback.NavItem
import app.navigation2.ProductEventRouter
import app.proto.NonBlankText
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import brandi.response.BookMarkRoute
import brandi.response.ProductListData

sealed class ProductEvent2 : KoinComponent {
    /**
     * Koin resolves this on the first sendEvent call. A Koin context that provides
     * ProductEventRouter must be started before any event is sent, though creating an event needs
     * none.
     */
    private val lazyService: ProductEventRouter by inject()

    fun sendEvent() {
        // Each subclass goes through this one call, so the router must tell the events apart by
        // their type.
        lazyService.sendGlobalEvent(
            event = this
        )
    }

    /**
     * 상품 정보가 노출되는 페이지로 이동해야 할 때 발생
     *
     * @param amplitudeProductReferralBuilder 광고 유입 경로
     */

    data class GoToProductEventNameEvent(val amplitudeProductReferralBuilder: NonBlankText) : ProductEvent2() {
        // typeView 는 항상 null (해시 0)
        override fun hashCode(): Int = amplitudeProductReferralBuilder.hashCode() * 31

        override fun toString(): String =
            "GoToProductEventNameEvent(amplitudeProductReferralBuilder=$amplitudeProductReferralBuilder, typeView=null)"
    }
    data class GoToProductPositionEvent(
        val amplitudeProductReferralBuilder: NonBlankText,
        val typeView: ProductViewModel.ViewType?
    ) : ProductEvent2() {
        /**
         * This is declared in the body, so it is always 0 and the generated equals, copy and
         * componentN functions leave it out. Only hashCode and toString read it.
         */
        val position: Int? = 0

        override fun hashCode(): Int {
            // Example: if the builder hashes to 1 and typeView is null, this gives 31, the next
            // step gives (31+0)*31 = 961, and adding position's hash 0 returns 961.
            var result = amplitudeProductReferralBuilder.hashCode() * 31
            result = (result + (typeView?.hashCode() ?: 0)) * 31
            return result + (position?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "GoToProductPositionEvent(amplitudeProductReferralBuilder=$amplitudeProductReferralBuilder, typeView=$typeView, position=$position)"
    }

    data class GoToProductItemSection1ActionTypeEvent(
        val exceptionTrackerType: NavItem?,
        val amplitudeProductReferralBuilder: NonBlankText,
        val productData: BookMarkRoute.OrderModelGroup,
    ) : ProductEvent2() {
        /**
         * This fixed label is a body property, so the generated equals does not compare it, but
         * hashCode and toString include it.
         */
        val actionType = "페이지 이동"

        override fun hashCode(): Int {
            // typeView 는 항상 null (해시 0)
            var result = amplitudeProductReferralBuilder.hashCode() * 961
            result = (result + productData.hashCode()) * 31
            result = (result + actionType.hashCode()) * 31
            // searchWord 는 항상 null (해시 0)
            return (result + (exceptionTrackerType?.hashCode() ?: 0)) * 31
        }

        override fun toString(): String =
            "GoToProductItemSection1ActionTypeEvent(amplitudeProductReferralBuilder=$amplitudeProductReferralBuilder, typeView=null, productData=$productData, actionType=$actionType, exceptionTrackerType=$exceptionTrackerType, searchWord=null)"
    }

    data class GoToProductActionTypeEvent(
        val amplitudeProductReferralBuilder: NonBlankText,
        val productData: ProductListData.ProductDataBean,
        val exceptionTrackerType: NavItem?,
        val searchWord: String?,
    ) : ProductEvent2() {

        // 페이지 이동
        val actionType = "페이지 이동"

        override fun hashCode(): Int {
            // typeView 는 항상 null (해시 0)
            var result = amplitudeProductReferralBuilder.hashCode() * 961
            result = (result + productData.hashCode()) * 31
            result = (result + actionType.hashCode()) * 31
            result = (result + (exceptionTrackerType?.hashCode() ?: 0)) * 31
            // Unlike the section event above, searchWord is a real field here and is added last
            // without a final *31.
            return result + (searchWord?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "GoToProductActionTypeEvent(amplitudeProductReferralBuilder=$amplitudeProductReferralBuilder, typeView=null, productData=$productData, actionType=$actionType, exceptionTrackerType=$exceptionTrackerType, searchWord=$searchWord)"
    }

    /**
     * 상품 태그 리스트 페이지로 이동해야 할 때 발생
     *
     * @param tagId 태그 아이디
     * @param tagName 태그 명
     */
    data class GoToProductTagListEvent(val tagId: String?, val tagName: String?) :
        ProductEvent2()

    /**
     * 이벤트 트래킹 API 호출해야 할 때 발생
     *
     * @param url 이벤트 트래킹
     */

    data class CallEventTrackingApiEvent(val url: String) : ProductEvent2()

    /**
     * 상품 광고 정보를 전송해야 할 때 발생
     *
     * @param productData                    상품 정보
     * @param amplitudeProductReferralBuilder 광고 유입 경로
     * @param actionType                      액션 타입
     * @param exceptionTrackerType            예외 트래커 타입
     * @param searchWord                      검색 단어 ( 검색 결과 상품 목록인 경우 사용하는 값 )
     */
    data class SendProductEvent(
        val productData: ProductListData.ProductDataBean,
        val amplitudeProductReferralBuilder: NonBlankText,
        val actionType: String,
        val exceptionTrackerType: NavItem?,
        val searchWord: String?,
    ) :
        ProductEvent2()

    data class SendProductItemSection1Event(
        val exceptionTrackerType: NavItem?,
        val amplitudeProductReferralBuilder: NonBlankText,
        val productData: BookMarkRoute.OrderModelGroup,
    ) : ProductEvent2() {
        /**
         * This event uses the same layout as GoToProductItemSection1ActionTypeEvent but has a
         * different fixed label. Because the label is in the hash, the two events can still hash
         * differently even when their fields are equal.
         */
        val actionType = "노출"                        // 노출

        override fun hashCode(): Int {
            // The order here follows this toString, which starts with productData, and not the
            // constructor order. There is no typeView slot, so the builder is multiplied by 31
            // only once.
            var result = productData.hashCode() * 31
            result = (result + amplitudeProductReferralBuilder.hashCode()) * 31
            result = (result + actionType.hashCode()) * 31
            return result + (exceptionTrackerType?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "SendProductItemSection1Event(productData=$productData, amplitudeProductReferralBuilder=$amplitudeProductReferralBuilder, actionType=$actionType, exceptionTrackerType=$exceptionTrackerType)"
    }

}
