/*
 * Builds one of two objects, chosen by kind, and never reads the parameters. Kind 0 makes a
 * ConsentListViewModel with no dependencies. Any other kind makes an AppGlobalEventHandler around
 * the RootApplication from the scope.
 */
package app.di

import app.consent2.ConsentListViewModel
import app.navigation2.AppGlobalEventHandler
import kr.co.quavorix.brandi_app.RootApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IndexedSingletonDefinition(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (kind) {
            0 -> ConsentListViewModel()
            else -> {
                val application = scope.get<RootApplication>()
                AppGlobalEventHandler(application)
            }
        }
    }
}
