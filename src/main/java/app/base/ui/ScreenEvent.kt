/*
 * Closed set of events a paged screen's view model handles; the events without data are
 * singletons, while errors and mileage changes carry data and compare by value.
 */
package app.base.ui

import app.model.Result
import app.main.tracking.NumberState

sealed class ScreenEvent : PagerScreenEvent {
    
    object IdleEvent : ScreenEvent()
    
    data class Error(val errorData: Result.Error) : ScreenEvent()
    
    object RetryEvent : ScreenEvent()
    
    object RefreshEvent : ScreenEvent()
    
    object DismissEvent : ScreenEvent()
    
    object NavigateEvent : ScreenEvent()
    
    object LogoutEvent : ScreenEvent()

    data class MileagesChanged(@JvmField val mileagesState: NumberState) : ScreenEvent()
    
}
