/*
 * Holds the state and effects for a screen that lists alarm notifications and a new-alarm count.
 * Click events arrive through onEvent. Each click either starts a review job, sends a navigation
 * effect, or updates the count. createInitialState builds the two saved values that uiState reads.
 * onLoad uses the current list to decide whether to fetch the count and how to page the next alarm
 * request.
 */
package kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose

import app.ui.action.MiscResultFunction
import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.base2.NavigationAction
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import kotlinx.coroutines.flow.SharedFlow
import app.dialog.filter.StringOrIntLambda
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.delivery_frag.DeliveryListFragment
import brandi.response.AlarmNotification.MyAlarmData
import brandi.response.AlarmNotification.MyAlarmData.LinkType
import app.proto.NonBlankText
import app.listing.query.SearchQueryBuilder
import app.ui.search.EmptyListReducer
import app.ui.search.getAlarmsCoroutine
import app.ui.search.NotificationState
import app.tabs.TabViewModel
import app.base.ui.NavigationEffect
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.base.ui.Tagged
import app.base.ui.state

class MyPageViewModel(
    val dependency: ShopApi
) : TabViewModel() {
    /**
     * This cast only succeeds because createInitialState returns a NotificationState. If it
     * returned any other PagerScreenState, this line would throw.
     */
    val uiState: NotificationState = state as NotificationState
    val sideEffects: SharedFlow<Tagged> = effectFlow

    override fun onEvent(event: PagerScreenEvent) {
        when(event) {
            is NotificationClick.Click.ClickReviewWrite -> {
                val myAlarmData: MyAlarmData = event.myAlarmData
                val searchQueryBuilder: SearchQueryBuilder = SearchQueryBuilder()
                // The order-detail number comes from the clicked alarm. The job receives this
                // builder together with the alarm itself.
                searchQueryBuilder.putParam("order-detail-no", myAlarmData.orderDetailNo)

                viewModelScope.launch {
                    // The label is needed because a bare this inside launch is the CoroutineScope,
                    // not the view model the job expects.
                    ProductsReviewsJob(this@MyPageViewModel, myAlarmData, searchQueryBuilder).run()
                }
            }
            is NotificationClick.Click.ClickProduct -> {
                // The clicked product's id is wrapped in NonBlankText and sent as a product
                // navigation effect.
                val nonBlankText: NonBlankText = NonBlankText(event.product.productId)
                sendEffect(NotificationEffect.Navigation.GoToProduct(amplitudeProductReferralBuilder = nonBlankText))
            }
            is NotificationClick.Click.ClickLinkType -> {
                when(event.linkType) {
                    LinkType.DELIVERY -> {
                        // DELIVERY, POINT, CONFIG and PROFILE each go through sendCommonEffect as
                        // fragment navigation. Delivery uses the list fragment's defaultAction,
                        // and the others use global action ids.
                        sendCommonEffect(NavigationEffect.Fragment(DeliveryListFragment.defaultAction(null, null)))
                    }
                    LinkType.POINT -> {
                        val resId: Int = R.id.action_global_pointListFragment
                        sendCommonEffect(NavigationEffect.Fragment(NavigationAction(resId)))
                    }
                    LinkType.CONFIG -> {
                        val resId: Int = R.id.action_global_configListFragment
                        sendCommonEffect(NavigationEffect.Fragment(NavigationAction(resId)))
                    }
                    LinkType.PROFILE -> {
                        val bundleWriter: BundleWriter = BundleWriter()
                        // Putting an explicit null still adds the entryPoint key to the bundle,
                        // mapped to null.
                        bundleWriter.bundle.putString("entryPoint", null as String?)
                        val resId: Int = R.id.action_global_profileEditFragment
                        sendCommonEffect(NavigationEffect.Fragment(NavigationAction(resId, bundleWriter)))
                    }
                    // ACCOUNT and NULL clicks send no effect.
                    LinkType.ACCOUNT, LinkType.NULL -> Unit
                }
            }
            is NotificationClick.NewCountState.NotificationNewCount -> {
                updateState(uiState.newCount, MiscResultFunction(1, event) as (Int) -> Int)
            }
        }
    }

    override fun createInitialState(): PagerScreenState {
        val alarmListData: SavedValueState<List<MyAlarmData>> = createValueState(emptyList())
        // The list starts empty so the first onLoad asks for offset 0. The count starts at
        // -1, below any real count.
        val newCount: SavedValueState<Int> = createValueState(-1)
        return NotificationState(alarmListData, newCount)
    }

    override fun loadData() {
        // loadData only rewrites the list and count through updateState reducers. It sends no
        // request itself; the fetching happens in onLoad.
        updateState(uiState.alarmListData, EmptyListReducer() as (List<MyAlarmData>) -> List<MyAlarmData>)
        updateState(uiState.newCount, StringOrIntLambda(1) as (Int) -> Int)
    }

    override fun onLoad() {
        val alarmListForCount: SavedValueState<List<MyAlarmData>> = uiState.alarmListData
        // Both locals refer to the same saved value, so the count check and the paging branch read
        // the same list.
        val alarmListForPaging: SavedValueState<List<MyAlarmData>> = uiState.alarmListData
        // The new count is fetched only when no alarms are loaded yet, that is, for the first
        // page.
        if(alarmListForCount.resolveValue(this).isEmpty()) {
            viewModelScope.launch {
                AlarmNewCountJob(this@MyPageViewModel).run()
            }
        }
        val searchQueryBuilder: SearchQueryBuilder = SearchQueryBuilder()
        // The version parameter is sent on every alarm request, whether it is the first page or a
        // later one.
        searchQueryBuilder.putParam("version", "207")

        // With an empty list, the request asks for 30 items starting at offset 0.
        if(alarmListForPaging.resolveValue(this).isEmpty()) {
            searchQueryBuilder.putIntParam(30, "limit")
            searchQueryBuilder.setOffset(0)
        } else {
            // Page further using the id of the last loaded alarm
            val lastAlarmId: String? = alarmListForPaging.resolveValue(this).lastOrNull()?.alarmNotification?.id
            // For example, if 30 alarms are loaded and the last one has id "a30", the request asks
            // for 30 more below "a30". If that last id is null, neither limit nor cursor is set,
            // and the request carries only the version.
            if(lastAlarmId != null) {
                searchQueryBuilder.putIntParam(30, "limit")
                searchQueryBuilder.setLessThan(lastAlarmId)
            }
        }
        viewModelScope.launch {
            getAlarmsCoroutine(searchQueryBuilder)
        }
    }
}
