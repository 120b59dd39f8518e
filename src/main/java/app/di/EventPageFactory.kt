package app.di

import app.event.EventPageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller passes the event id ("EVENT_ID" argument). The three repositories come from the scope,
 * in constructor order; their types are the ones the constructor declares.
 */
class EventPageFactory : (Scope, ParametersHolder) -> EventPageViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventPageViewModel {
        val eventId = parameters.getOrNull<String>()
        return EventPageViewModel(eventId, scope.get(), scope.get(), scope.get())
    }
}
