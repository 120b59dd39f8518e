package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel
import app.ui.ConsumableEvent
import brandi.response.BookMarkRoute
import brandi.response.CartIsAvailableData
import brandi.response.CartCountData
import cart.listeners.getProductsOptions
import cart.listeners.loadUsersSelfMeta
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList
import kotlin.coroutines.CoroutineContext

/**
 * 상품 옵션 선택 바텀시트(ProductOptionDialogFragment)의 뷰모델.
 * 옵션 조회, 장바구니 담기, 장바구니 담기 가능 여부, 재입고 알림 신청/취소를 맡는다.
 */
class ProductOptionViewModel(
    val requestFactory: RequestFactory,
    val shopApi: ShopApi,
    val deliveryApi: DeliveryApi,
) : TabViewModel() {

    enum class CurrentView {
        SELECTING_OPTION_MENU,
        SELECTED_OPTION_MENU,
    }

    sealed class ReviewEvent {
        // 옵션 목록이 바뀌어 다시 그려야 할 때
        object ReviewLoadedEvent : ReviewEvent()

        // 재입고 알림 대상 옵션과 현재 신청 여부
        data class ProductCountDeleteEvent(
            val data: Pair<BookMarkRoute.OrderModelGroup.OrderItemData, Boolean>,
        ) : ReviewEvent()

        // 장바구니 담기 완료 (장바구니 수)
        data class ReviewLikeEvent(val content: CartCountData) : ReviewEvent()

        // 장바구니 담기 가능 여부 결과
        data class StoreSaveEvent(val data: CartIsAvailableData.DataEntity) : ReviewEvent()
    }

    // 회원 정보 조회
    val usersRepository: RequestFactory
        get() = requestFactory

    // 옵션 조회, 장바구니, 재입고 알림
    val productRepository: DeliveryApi
        get() = deliveryApi

    val eventChannel = Channel<ReviewEvent>(Channel.UNLIMITED)

    val eventFlow: Flow<ReviewEvent> = eventChannel.receiveAsFlow()

    val currentViewLiveData = MutableLiveData(CurrentView.SELECTING_OPTION_MENU)

    val currentView: LiveData<CurrentView>
        get() = currentViewLiveData

    // (결과, 요청한 함수 이름)
    val resultState = MutableLiveData<Pair<Any?, String>?>()

    val selectedOptions = MutableLiveData<ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>>(arrayListOf())

    var options: ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData> = arrayListOf()

    val toastState = MutableLiveData<Any?>()

    val eventLiveData = MutableLiveData<ConsumableEvent<String>>()

    val toastEvent: LiveData<ConsumableEvent<String>>
        get() = eventLiveData

    var isSelected: Boolean = false

    var optionMenuEnabled: Boolean = false

    var optionMenuShown: Boolean = false

    var headerInfo: BookMarkRoute.HeaderInfo? = null

    // 타이머는 viewModelJob 아래에서 돌아 resetJob 으로 함께 취소된다
    val launchContext: CoroutineContext
        get() = viewModelJob

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    override fun onEvent(event: PagerScreenEvent) {}

    fun updateCurrentView(view: CurrentView) {
        currentViewLiveData.value = view
    }

    fun setCurrentView(view: CurrentView) {
        currentViewLiveData.value = view
    }

    fun showView(view: CurrentView) {
        currentViewLiveData.value = view
    }

    fun updateView(view: CurrentView? = null) {
        if (view != null) {
            currentViewLiveData.value = view
        }
        viewModelScope.launch {
            eventChannel.send(ReviewEvent.ReviewLoadedEvent)
        }
    }

    // 옵션 조회 (GET products/{product_id}/options)
    fun requestProductsOptions(productId: String) {
        viewModelScope.launch(viewModelJob) {
            getProductsOptions(this@ProductOptionViewModel, productId)
        }
    }

    // 회원 메타 조회 후 옵션 화면 갱신
    fun requestUsersSelfMeta() {
        viewModelScope.launch(viewModelJob) {
            loadUsersSelfMeta(this@ProductOptionViewModel)
        }
    }

    fun refreshSelfMeta() {
        updateView()
    }

    // 장바구니 담기 (POST cart)
    fun submitCart(body: CartBodyList) {
        viewModelScope.launch(viewModelJob) {
            requestAddCart(body)
        }
    }

    fun finishSubmit() {
        selectedOptions.value = arrayListOf()
        currentViewLiveData.value = CurrentView.SELECTING_OPTION_MENU
    }

    // 재입고 알림 신청/취소 (POST|DELETE products/{id}/notice/restock)
    fun processRestockNotice(
        isRestock: Boolean,
        productNo: String,
        option: BookMarkRoute.OrderModelGroup.OrderItemData,
    ) {
        viewModelScope.launch(viewModelJob) {
            restockNoticeCoroutine2(isRestock, productNo, option)
        }
    }
}
