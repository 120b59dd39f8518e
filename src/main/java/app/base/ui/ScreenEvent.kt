package app.base.ui

import app.model.Result

/**
 * Sealed, so a when over ScreenEvent can cover every case without an else branch.
 */
sealed class ScreenEvent : PagerScreenEvent {
    
    object IdleEvent : ScreenEvent()
    
    data class Error(val errorData: Result.Error) : ScreenEvent()
    
    object RetryEvent : ScreenEvent()
    
    object RefreshEvent : ScreenEvent()
    
    object DismissEvent : ScreenEvent()
    
    object NavigateEvent : ScreenEvent()
    
    object LogoutEvent : ScreenEvent()
    
}
