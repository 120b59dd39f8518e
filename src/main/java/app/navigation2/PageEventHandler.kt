/*
 * Turns UI events into actions on the current activity: popups, snack bars, back stack and
 * keyboard changes, and page events forwarded to its page view model. The event is cast to UiEvent
 * and each subtype maps to one call, each made through a safe call, so a null activity makes every
 * branch do nothing.
 */
package app.navigation2

import app.base2.BaseActivity
import app.main.tracking.GnbMenu
import app.navigation.UiEvent
import app.util.showActivitySnackbar
import app.util.showOneButtonSnackbar
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.PageEvent.DeliveryEvent.DeliveryRequestEvent

class PageEventHandler(application: RootApplication) : AbsGlobalEventHandler<Any>(application) {
    override fun handleEvent(activity: BaseActivity<*>?, event: Any) {
        when (val event = event as UiEvent) {
            is UiEvent.ShowSignUpPopupEvent -> {
                activity?.pageViewModel?.showPopup(
                    MainViewModel.PopupType.SIGN_IN_POPUP,
                    event.trackerType,
                    event.referralActionName
                )
            }
            is UiEvent.ShowSignInPopupEvent -> {
                activity?.pageViewModel?.showPopup(
                    MainViewModel.PopupType.SIGN_UP_POPUP,
                    null,
                    event.referralActionName
                )
            }
            is UiEvent.ShowToastEvent -> {
                // The one-button snack bar needs both a non-empty button text and a listener; if
                // either is missing, only the message is shown. For example, a button text "Undo"
                // with no listener falls back to the plain snack bar.
                if (event.buttonText.isNotEmpty() && event.clickListener != null) activity?.showOneButtonSnackbar(
                    event.msg, event.buttonText, event.clickListener
                ) else activity?.showActivitySnackbar(
                    event.msg
                )
            }
            is UiEvent.CloseEvent -> {
                // The refresh is only sent while a fragment is showing, tagged with the current
                // page's tracker type.
                if (activity?.currentFragment() != null) {
                    activity?.pageViewModel?.sendPageEvent(
                        DeliveryRequestEvent.RefreshDeliveryFragment(
                            lastTrackerType = pageTrackerOf(activity)
                        )
                    )
                }
            }
            is UiEvent.RefreshEvent -> activity?.hideKeyboard()
            is UiEvent.ReloadEvent -> activity?.onBackPressed()
            is UiEvent.PopBackStackEvent -> activity?.getNavController()
                ?.popBackStack(event.destinationId, false)
            is UiEvent.ResetEvent -> activity?.navigateToRoot()
            is UiEvent.SelectSuperHomeTabAtPositionEvent -> activity?.pageViewModel
                ?.sendPageEvent(
                    PageEvent.SelectTabEventAtPositionEvent(
                        gnbMenu = GnbMenu.HOME,
                        tabPosition = event.tabPosition,
                        productFilter = event.productFilter,
                        lastTrackerType = if (event.isLastTrackerType) pageTrackerOf(activity) else null
                    )
                )
            is UiEvent.MainActivityEvent -> activity?.pageViewModel?.sendPageEvent(event.mainActivityEvent)
            is UiEvent.SetVisibilityGNB -> activity?.onGnbVisibleChanged(event.isVisible)
        }
    }
}
