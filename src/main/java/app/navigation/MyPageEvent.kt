package app.navigation

import app.navigation2.MyPageEventRouter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each object below holds its own lazy delegate. It resolves MyPageEventRouter once, on its first
 * sendEvent, and keeps it from then on.
 */
sealed class MyPageEvent : KoinComponent {
    private val lazyService: MyPageEventRouter by inject()

    fun sendEvent() {
        lazyService.route(
            event = this
        )
    }
    /**
     * 워시 페이지로 이동해야할 때 발생
     */
    object GoToWashPageEvent : MyPageEvent()

    /**
     * Objects are single shared instances compared by identity, so every send reuses this same
     * event.
     */
    object GoToCouponEvent : MyPageEvent()

    /**
     * 멤버 관리 페이지로 이동해야할 때 발생
     *
     */
    object GoToMemberManagementEvent : MyPageEvent()

    /**
     * 멤버 관리 페이지로 이동해야할 때 발생
     *
     */
    object GoToMemberDetailEvent : MyPageEvent()


    /**
     * 마이페이지 알림 상세설정 페이지로 이동해야 할 때 발생
     */
    object GoToNotificationSettingEvent : MyPageEvent()

    /**
     * 문의하기 페이지로 이동해야 할 때 발생
     */
    object GoToInquiryEvent : MyPageEvent()



    object GoToNoticeEvent : MyPageEvent()


    object GoToEventListEvent : MyPageEvent()


    /**
     * FAQ 페이지로 이동해야할 때 발생
     */
    object GoToFaqEvent : MyPageEvent()


    /**
     * 마이페이지 > 서비스 소개 > FAQ 탭
     */
    object GoToServiceFaqTabEvent : MyPageEvent()


    object GoToSettingEvent : MyPageEvent()

    /**
     * 마이페이지 > 추천인 등록
     */
    object GoToRecommenderEvent : MyPageEvent()

    /**
     * 프로필 편집 페이지로 이동해야 할 때 발생
     */
    class GoToProfileEditEvent : MyPageEvent() {
        // entryPoint 는 항상 null 이므로 모든 인스턴스가 같음
        override fun equals(other: Any?): Boolean = this === other || other is GoToProfileEditEvent

        /**
         * Every instance equals every other, so hashCode must be one constant; 0 satisfies that.
         */
        override fun hashCode(): Int = 0

        /**
         * The text is fixed because instances carry no state to print.
         */
        override fun toString(): String = "GoToProfileEditEvent(entryPoint=null)"
    }
    /**
     * 앱 정보 페이지로 이동해야 할 때 발생
     */
    object GoToAppInfoEvent : MyPageEvent()

    /**
     * 장바구니 페이지로 이동해야할 때 발생
     */
    data class GoToCartEvent(val clickName: String?) : MyPageEvent()

}
