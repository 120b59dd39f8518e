/*
 * Drives the customer center screen. Its state starts from the service-center texts saved in the
 * session preferences. onLoad refreshes those texts from the server, stores them back in the
 * preferences and updates the pop-up image slot. The click handlers turn button presses into side
 * effects, which the host collects through effect, or into navigation events. Reducers update the
 * pop-up image slot on load success, load failure and clearing.
 */
package app.home3

import android.content.Context
import androidx.lifecycle.viewModelScope
import api2.RequestFactory
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.NavigationEffect2
import app.base2.NavigationAction
import com.brandicorp.brandi3.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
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
     * Read once at construction; the cast holds because createInitialState returns a
     * CustomerCenterState.
     */
    private val customerCenterState: CustomerCenterState = getState() as CustomerCenterState

    /**
     * Only the two external actions below produce effects; any other event is ignored.
     */
    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is MyPageAction.ExternalAction.StartActivityAction -> {
                sendEffect(
                    CustomerCenterSideEffect.StartActivityEffect(event.dialType, event.phoneNumber)
                )
            }
            is MyPageAction.ExternalAction.SimpleAction -> {
                sendEffect(MyPageEffect.EmptyEffect)
            }
        }
    }

    /**
     * The pop-up image starts as null until onLoad succeeds.
     */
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
        viewModelScope.launch {
            // Requests the texts with a fixed version and the admin type; collectLatest drops the
            // handling of an earlier result if a newer one arrives.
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
                        // If either text block is missing, nothing is saved and the state is left
                        // as it was, so both blocks are saved together or not at all.
                        if (arrayOf(todayDelivery, serviceCenter).contains(null)) return@collectLatest
                        // The check above makes these assertions succeed; they only narrow the
                        // types for the calls below.
                        todayDelivery!!
                        serviceCenter!!
                        val prefs = getSession().appPreferences()
                        prefs.saveTodayDelivery(todayDelivery)
                        prefs.saveServiceCenter(serviceCenter)
                        // The pop-up image state is built from the today-delivery block only; the
                        // service-center block is just stored.
                        updateState(customerCenterState.popUpImg, ListFunction1(1, todayDelivery))
                    }
                    is Result.Error -> {
                        updateState(customerCenterState.popUpImg, SwitchStateReducerB(1))
                    }
                }
            }
        }
    }

    /** The screen's state: the my-page texts and the delay compensation pop-up image. */
    val uiState: CustomerCenterState
        get() = customerCenterState

    /** The screen's one-off effects; the view model's other effects are left out. */
    val effect: Flow<CustomerCenterSideEffect>
        get() = effectFlow.filterIsInstance<CustomerCenterSideEffect>()

    fun isGuest(): Boolean = !isLoggedIn()

    /** Passes a navigation effect to the host (a fragment to show, an activity to start). */
    fun navigate(effect: NavigationEffect2) {
        sendCommonEvent(effect)
    }

    /** The chat consult button: opens the first chat channel. */
    fun onKakaoChatClick() {
        // Chat needs no number, so an empty string fills the phone field.
        sendEffect(CustomerCenterSideEffect.StartActivityEffect(DialType.GOTO_CHAT, ""))
    }

    /** The phone consult button: opens the dialer with the customer center's number. */
    fun onPhoneClick(context: Context) {
        // The tel: prefix turns the number from resources into a phone URI string.
        sendEffect(
            CustomerCenterSideEffect.StartActivityEffect(
                DialType.GOTO_DIAL,
                "tel:" + context.getString(R.string.brandi_call_number)
            )
        )
    }

    /** The floating 1:1 consult button: opens the 1:1 consult screen. */
    fun onIxvaVexClick() {
        navigate(NavigationEffect2.ActivityEffect.ShowFragment(NavigationAction(R.id.action_global_ixvaVexFragment)))
    }
}
