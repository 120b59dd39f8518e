package app.home3

import androidx.lifecycle.viewModelScope
import api2.RequestFactory
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.dialog.filter.SwitchStateReducer
import app.dialog.filter.SwitchStateReducerB
import app.identity.verification.ListFunction1
import app.model.Result
import app.listing.query.SearchQueryBuilder
import app.tabs.DelegatingTabViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

class CustomerCenterViewModel(private val api: RequestFactory) : DelegatingTabViewModel() {

    /**
     * The cast expects the initial state to be a CustomerCenterState; any other type throws while
     * the view model is being built.
     */
    private val customerCenterState: CustomerCenterState = getState() as CustomerCenterState

    /**
     * Only these two external actions produce effects; any other event is ignored.
     */
    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is MyPageAction.ExternalAction.StartActivityAction -> {
                sendEffect(
                    MyPageEffect.StartActivityEffect(event.dialType, event.phoneNumber)
                )
            }
            is MyPageAction.ExternalAction.SimpleAction -> {
                sendEffect(MyPageEffect.EmptyEffect)
            }
        }
    }

    override fun createInitialState(): PagerScreenState {
        return CustomerCenterState(
            stateOf(getSession().appPreferences().serviceCenter.my_page),
            stateOf<String?>(null)
        )
    }

    override fun onClear() {
        updateState(customerCenterState.popUpImg, SwitchStateReducer(1))
    }

    override fun onLoad() {
        // collectLatest cancels work on an older result as soon as a newer one arrives.
        viewModelScope.launch {
            api.getTexts(
                SearchQueryBuilder().apply {
                    putParam("version", "2107")
                    putParam("type", "admin")
                }.params
            ).filteredFlow().collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        val textsData = result.data as TextsData?
                        val texts = textsData?.data
                        val todayDelivery = texts?.today_delivery
                        val serviceCenter = texts?.service_center
                        // Both fields are required: if either is missing, nothing is saved and the
                        // popup state stays as it is.
                        if (arrayOf(todayDelivery, serviceCenter).contains(null)) return@collectLatest
                        // These only narrow the types, because the check above already rules out
                        // null.
                        todayDelivery!!
                        serviceCenter!!
                        val prefs = getSession().appPreferences()
                        prefs.saveTodayDelivery(todayDelivery)
                        prefs.saveServiceCenter(serviceCenter)
                        updateState(customerCenterState.popUpImg, ListFunction1(1, todayDelivery))
                    }
                    is Result.Error -> {
                        // On an error the popup state still changes, through a different reducer.
                        updateState(customerCenterState.popUpImg, SwitchStateReducerB(1))
                    }
                }
            }
        }
    }
}
