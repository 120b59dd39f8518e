package kr.co.quavorix.brandi_app.app.page

import analytics.payback.NavItem
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import analytics.payback.PaybackComponent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.DeliveryApi
import api2.ListApi
import api2.RequestFactory
import api2.ShopApi
import app.base.ui.BaseViewModel
import app.data.DatabaseRepository
import app.navigation.ProductEvent2
import app.proto.NonBlankText
import app.main.tracking.BookMarkState
import app.main.tracking.NumberState
import app.main.tracking.TodayDeliveryInfoDataState
import brandi.response.BookMarkResponseData
import brandi.response.TodayInfoData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.data.CashReceiptData
import org.koin.core.component.inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * The activity-wide view model MainActivity and its fragments share. Page events from any screen
 * go through MainViewModelEffectCollector, which updates the counters and bookmark state here,
 * launches requests, or forwards a NavEvent to the activity.
 */
class MainViewModel(
    val databaseRepository: DatabaseRepository,
    api: ShopApi,
    val deliveryApi: DeliveryApi,
    val requestFactory: RequestFactory,
    val listApi: ListApi,
    val paybackComponent: PaybackComponent,
) : ActivityViewModel() {

    val shopApi: ShopApi = api


    enum class PopupType {
        SIGN_IN_POPUP,
        SIGN_UP_POPUP,
        JOIN_POPUP_PRODUCT_BOOK_MARK,
    }

    /**
     * A login or guest-limit prompt for the host activity. navItem is the screen that asked and
     * tag the place in it, both handed on to the login flow.
     */
    class Destination(val kind: Kind, val navItem: NavItem?, val tag: String?) {
        enum class Kind {
            SIMPLE_LOGIN,
            IDPW_LOGIN,
            GUEST_LIMIT,
        }
    }

    /** Observed by BaseActivity, which opens the login screen or the guest-limit dialog. */
    val event = MutableLiveData<Destination>()

    /** True asks MainActivity to check for an app update again. */
    val updateCheckEvent = MutableLiveData<Boolean>()

    val isUpdateInProgress = MutableStateFlow(false)

    private val _eventFlow = MutableSharedFlow<MainEvent>(extraBufferCapacity = 16)
    val eventFlow: SharedFlow<MainEvent> = _eventFlow.asSharedFlow()

    /** NavEvents for the host activity, emitted by fireEvent and SendActivityEffectCoroutine. */
    val activityEffectFlow = MutableSharedFlow<NavEvent>(extraBufferCapacity = 16)

    val numberStateFlow = MutableStateFlow(NumberState())
    val numberState: StateFlow<NumberState> = numberStateFlow.asStateFlow()

    val bookMarkState = MutableStateFlow(BookMarkState())

    val todayDeliveryInfoState = MutableStateFlow(TodayDeliveryInfoDataState())

    /** Delivery events are not handled here; screens observe them from this subject. */
    val pageEventSubject = MutableLiveData<PageEvent>()

    private val pageEvents = MutableSharedFlow<PageEvent>(extraBufferCapacity = 64)

    init {
        viewModelScope.launch {
            pageEvents.collect(MainViewModelEffectCollector(this@MainViewModel))
        }
    }

    fun isGuest(): Boolean = session.isGuest()

    fun sendPageEvent(event: PageEvent) {
        pageEvents.tryEmit(event)
    }

    fun sendEvent(event: PageEvent) = sendPageEvent(event)

    fun setEvent(event: PageEvent) = sendPageEvent(event)

    fun postEvent(event: PageEvent) = sendPageEvent(event)

    fun sendEvent(event: MainEvent) {
        _eventFlow.tryEmit(event)
    }

    fun sendAction(action: MainAction) {
        when (action) {
            is MainAction.SelectTab -> sendEvent(
                MainEvent.SelectGnbTab(action.gnbMenu, action.isClearStack)
            )
            is MainAction.SelectTabAtPosition -> sendEvent(
                MainEvent.SelectGnbTabAtPosition(
                    action.position,
                    action.productFilter,
                    action.trackerType,
                    action.gnbMenu,
                    action.isClearStack,
                )
            )
        }
    }

    /**
     * The close icon of the payback pages' top bar (pageSheet): leaves the payback pages by popping
     * the back stack past the coupon shop main page, the payback section's first page.
     */
    fun onCloseClick() {
        sendPageEvent(PageEvent.PopBackStack(inclusive = true))
    }

    fun fireEvent(event: NavEvent) {
        viewModelScope.launch { activityEffectFlow.emit(event) }
    }

    /**
     * Asks the activity for a login (SIGN_IN_POPUP the ID/password login, SIGN_UP_POPUP the member
     * home) or for the guest bookmark-limit dialog.
     */
    fun showPopup(popupType: PopupType, currentTracker: NavItem? = null, scene: String? = null) {
        val kind = when (popupType) {
            PopupType.SIGN_IN_POPUP -> Destination.Kind.IDPW_LOGIN
            PopupType.SIGN_UP_POPUP -> Destination.Kind.SIMPLE_LOGIN
            PopupType.JOIN_POPUP_PRODUCT_BOOK_MARK -> Destination.Kind.GUEST_LIMIT
        }
        event.postValue(Destination(kind, currentTracker, scene))
    }

    fun updateTodayInfo(
        fastList: List<TodayInfoData.ShiftBean>,
        todayList: List<TodayInfoData.ShiftBean>,
    ) {
        todayDeliveryInfoState.update { it.copy(fastList = fastList, todayList = todayList) }
    }

    /**
     * The today-delivery data with the shift windows of the last today info response, for the
     * today tabs' delivery headline and tag.
     */
    val todayInfo: StateFlow<brandi.response.TodayDeliveryData> = todayDeliveryInfoState
        .map { it.todayDeliveryInfoData.copy(fastList = it.fastList, todayList = it.todayList) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, todayDeliveryInfoState.value.todayDeliveryInfoData)

    /** Requests the today info (main/today/info); the response updates todayInfo. */
    fun loadTodayInfo() {
        viewModelScope.launch { MainTodayInfoCoroutine(this@MainViewModel) }
    }

    /** Tells the screens that show server data (order, delivery and request lists) to reload. */
    val refreshEvent = MutableLiveData<Unit>()

    /** What the activity asks of the tab screen it shows. */
    sealed class Event {
        /** Scroll the shown list back to its top. */
        object GoToTop : Event()

        /** Runs block when this event asks the shown list back to its top. */
        fun onEvent(block: () -> Unit) {
            if (this is GoToTop) block()
        }
    }

    /** Events for the tab screens; each screen observes it for as long as it lives. */
    val events = MutableLiveData<Event>()

    /**
     * The member's info (id, name, image) as the profile edit page last saved it; My Page reloads
     * when it changes. Null until a profile is saved.
     */
    val userInfo = MutableStateFlow<brandi.response.ProfileModifyData.DataEntity?>(null)

    /**
     * Name of the category the member last picked; product lists that show it rebuild their rows
     * when it changes. Null until a category is picked.
     */
    val selectedCategoryName = MutableStateFlow<String?>(null)

    /**
     * The today-delivery data of todayDeliveryInfoState, for the delivery-type views
     * (TodayDeliveryLayout, TodayDeliveryTimerLayout) that pick their look from each emission.
     */
    val todayDeliveryData: kotlinx.coroutines.flow.Flow<brandi.response.TodayDeliveryData?>
        get() = todayDeliveryInfoState.map { it.todayDeliveryInfoData }

    /**
     * The delivery and review-change events passed on to pageEventSubject, as the product review
     * tab observes them to reload its reviews.
     */
    val viewState: LiveData<PageEvent>
        get() = pageEventSubject

    /** The same page events, as the store search list observes them for completed paybacks. */
    val uiEvent: LiveData<PageEvent>
        get() = pageEventSubject

    /** The same page events, as the review history tab observes them to reload its reviews. */
    val pageState: LiveData<PageEvent>
        get() = pageEventSubject

    /**
     * The bookmark state (review likes among it), as the product review tab observes it to redraw
     * its reviews' like marks.
     */
    val bookMarkLiveData: LiveData<BookMarkState> by lazy { bookMarkState.asLiveData() }

    /**
     * Whether a member is signed in, as the session store's sign-in token says, again each time the
     * token changes (screens that show member state rebuild on it).
     */
    val isSession: LiveData<Boolean> by lazy {
        callbackFlow {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == "access_token") trySend(session.isLoggedIn)
            }
            trySend(session.isLoggedIn)
            session.preferences.registerOnSharedPreferenceChangeListener(listener)
            awaitClose { session.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.asLiveData()
    }

    /**
     * Saves (isBookmark false) or deletes (isBookmark true) the seller's bookmark. The seller is
     * shown with its new state at once; the request's collector puts the old state back on an error.
     */
    fun changeStoreBookMarks(
        sellerEntity: brandi.response.BookMarkRoute.Seller,
        trackerType: NavItem?,
        orderText: String?,
        isBookmark: Boolean,
        referral2: String? = null,
    ) {
        val sellerId = sellerEntity.id.orEmpty()
        sendPageEvent(PageEvent.BookmarkEvent.ChangedSellerBookmark(sellerId, !isBookmark))
        viewModelScope.launch {
            ChangeStoreBookMarksCoroutine(isBookmark, this@MainViewModel, sellerId, sellerEntity, trackerType, orderText, referral2)()
        }
    }

    /**
     * Adds a product to the bookmarks (into folderId, or the default folder) or, with isDelete,
     * removes it. isVisibleToast shows the result message, as a snackbar with the folder when
     * isBookmarkSnackBar is set; referral2 names where the tap came from.
     */
    fun postProductBookmark(
        isDelete: Boolean,
        productDataTable: ProductDataTable,
        isVisibleToast: Boolean,
        trackerType: NavItem?,
        folderId: String? = null,
        referral2: String? = null,
        isBookmarkSnackBar: Boolean = false,
    ) {
        viewModelScope.launch {
            ProductLikeToggleCoroutine(
                this@MainViewModel,
                isDelete,
                productDataTable,
                trackerType,
                isVisibleToast,
                folderId.orEmpty(),
                referral2.orEmpty(),
                isBookmarkSnackBar,
            ).invokeSuspend()
        }
    }

    /** An ad product was tapped at position (from 0) of its list: its product page opens. */
    fun onAdProductClick(productNo: String, position: Int) {
        ProductEvent2.GoToProductEventNameEvent(NonBlankText(productNo).apply { index = position }).sendEvent()
    }

    /** A guest's product bookmarks are kept on the device only, without a server request. */
    fun useLocalBookmark(): Boolean = isGuest()

    /**
     * Marks the product bookmarked (isBookmark) or not on the device, and with showMessage tells
     * the member so in a toast.
     */
    fun toggleLocalBookmark(
        isBookmark: Boolean,
        productDataTable: ProductDataTable,
        trackerType: NavItem?,
        showMessage: Boolean,
    ) {
        sendPageEvent(PageEvent.BookmarkEvent.ChangedProductBookmark(productDataTable, isBookmark))
        if (showMessage) {
            sendPageEvent(
                PageEvent.Toast(if (isBookmark) "'기본폴더' 폴더에 상품을 담았어요." else "상품을 찜 해제했어요.")
            )
        }
    }

    /** The server took the bookmark change: the product's bookmark state becomes isBookmark. */
    fun onProductBookmarkChanged(
        isBookmark: Boolean,
        productDataTable: ProductDataTable,
        trackerType: NavItem?,
        folder: BookMarkResponseData.DataEntity,
    ) {
        sendPageEvent(PageEvent.BookmarkEvent.ChangedProductBookmark(productDataTable, isBookmark))
    }
}
