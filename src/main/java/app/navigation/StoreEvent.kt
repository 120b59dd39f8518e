package app.navigation

import app.navigation2.StoreEventRouter
import app.proto.RequestHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The router is injected lazily for each event instance. Koin resolves StoreEventRouter only when
 * sendEvent first runs on that instance.
 */
sealed class StoreEvent : KoinComponent {
    private val lazyService: StoreEventRouter by inject()

    fun sendEvent() {
        lazyService.sendGlobalEvent(
            event = this
        )
    }

    /**
     * 브랜드스토어 페이지로 이동할 때 발생
     *
     * @param builder Builder
     */
    data class GoToStoreAmplitudeEvent(val builder: RequestHolder) : StoreEvent()

    data class GoToStoreIsNewProductEnterEvent(val builder: RequestHolder) : StoreEvent() {
        /**
         * Always false, and not a constructor property, so equals and copy ignore it.
         */
        val isNewProductEnter = false

        /**
         * false.hashCode() is 1237 on the JVM, so the result is builder.hashCode() * 31 + 1237.
         */
        override fun hashCode(): Int = builder.hashCode() * 31 + isNewProductEnter.hashCode()

        override fun toString(): String =
            "GoToStoreIsNewProductEnterEvent(builder=$builder, isNewProductEnter=$isNewProductEnter)"
    }

    data class GoToStoreSellerDetailEvent(val keyword: String) : StoreEvent()

    /**
     * 브랜드스토어 노출 정보를 전송해야 할 때 발생
     *
     * @param amplitudeStoreReferral      광고 유입 경로
     * @param actionType                  액션 타입
     * @param eventName                   노출되는 이벤트명
     * @param mainTabName                 메인 탭 명칭
     * @param searchWord                  검색 단어 ( 검색 결과 상품 목록인 경우 사용하는 값 )
     */
    data class SendStoreImpressionEvent(
        val amplitudeStoreReferral: RequestHolder,
        val actionType: String,
        val eventName: String? = null,
        val mainTabName: String? = null,
        val searchWord: String? = null
    ) : StoreEvent()
}
