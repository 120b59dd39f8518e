package app.navigation

import analytics.payback.NavItem
import androidx.annotation.IdRes
import app.filter.ProductFilter
import app.navigation2.PageEventHandler
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.PageEvent.Toast
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Object subtypes such as ResetEvent are single instances, so their lazy handler is resolved once
 * and reused on every later post.
 */
sealed class UiEvent: KoinComponent {

    /**
     * PageEventHandler is looked up from Koin on the first postEvent, not when the event is
     * created. SYNCHRONIZED keeps concurrent posts from resolving it twice.
     */
    private val eventBusLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PageEventHandler>() }

    fun postEvent() {
        eventBusLazy.value.sendGlobalEvent(this)
    }

    /**
     * 스크롤 위치를 변경하는 이벤트
     */
    object ResetEvent : UiEvent()

    /**
     * 데이터 전체 리로드를 하는 이벤트
     */
    object ReloadEvent : UiEvent()

    /**
     * 새로고침 하는 이벤트
     */
    object RefreshEvent : UiEvent()

    /**
     * 토스트를 보여주는 function
     */
    data class ShowToastEvent(
        val msg: String,
        val buttonText: String = "",
        val clickListener: (() -> Unit)? = null
    ) : UiEvent()

    /**
     * 하단 GNB 탭 타입에 맞춰 해당 노출 페이지로 이동하는 이벤트
     */
    data class SelectSuperHomeTabAtPositionEvent(
        val tabPosition: Int = 0,
        val productFilter: ProductFilter? = null,
        val isLastTrackerType: Boolean = false
    ) : UiEvent()

    /**
     * 하단 gnb를 노출하는 이벤트 function
     */
    data class SetVisibilityGNB(val isVisible: Boolean) : UiEvent()

    /**
     * 로그인 팝업을 호출하는 이벤트 function
     */
    data class ShowSignInPopupEvent(
        val referralActionName: String? = null,
        val popupViewType: Int = 0,
    ) : UiEvent()

    /**
     * Sign-up counterpart of ShowSignInPopupEvent, with optional tracker and referral
     * fields.
     */
    data class ShowSignUpPopupEvent(
        val trackerType: NavItem? = null,
        val referralActionName: String? = null,
        val popupViewType: Int = 0,
    ) : UiEvent() {
        constructor(referralActionName: String?, popupViewType: Int) : this(null, referralActionName, popupViewType)
    }


    /**
     * 매인 페이지에 이벤트를 전달하는 function
     */
    data class MainActivityEvent(val mainActivityEvent: Toast) : UiEvent()

    /**
     * [destinationId] 페이지 까지 이동하는 이벤트 function
     */
    data class PopBackStackEvent(@IdRes val destinationId: Int = R.id.deliveryListFragment) : UiEvent()

    /**
     * 페이지 닫는 이벤트
     */
    object CloseEvent : UiEvent()
}
