/*
 * Builds a SessionController for Koin, passing the String definition parameter and a ListApi from
 * the scope, in that constructor order.
 */
package app.di

import api2.ListApi
import app.session2.SessionController
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.error.DefinitionParameterException

/** Koin `viewModel` definition for [SessionController]; the text comes from the definition parameters. */
internal class BrandViewModelFactory : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Without a String parameter this throws DefinitionParameterException, so the ListApi
        // lookup is never reached.
        val string2 = params.getOrNull<String>(String::class)
            ?: throw DefinitionParameterException("No value found for type '${String::class.java.name}'")
        val enhancedErrorHandler = scope.get<ListApi>(ListApi::class, null, null)
        return SessionController(
            string2,
            enhancedErrorHandler,
        )
    }
}
