package app.base.ui

import app.model.Result

/**
 * Events that PagedComposeViewModel's single collector turns into loading-state changes and page
 * requests.
 */
sealed class PagedEvent {
    object RetryEvent : PagedEvent()
    object RefreshEvent : PagedEvent()
    object NavigateEvent : PagedEvent()
    object ResetEvent : PagedEvent()
    object LoadingEvent : PagedEvent()
    object IdleEvent : PagedEvent()
    class ErrorEvent(val errorData: Result.Error) : PagedEvent()
}
