/*
 * Builds one of two objects, chosen by kind. Kind 0 makes a StyleFilterViewModel with no
 * arguments, and any other kind makes a LinkActionHandler around the RootApplication taken from
 * the scope.
 */
package app.di

import app.json.StyleFilterViewModel
import app.navigation2.LinkActionHandler
import kr.co.quavorix.brandi_app.RootApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class KindedDefinition(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (kind) {
            0 -> StyleFilterViewModel()
            else -> {
                val application = scope.get<RootApplication>()
                LinkActionHandler(application)
            }
        }
    }
}
