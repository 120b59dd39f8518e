/*
 * Builds a PaymentViewModel for Koin from a required String definition parameter and the scope's
 * ListApi, passed in that order.
 */
package app.di

import api2.ListApi
import app.data.mapping.PaymentViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.error.DefinitionParameterException

/** Koin `viewModel` definition for [PaymentViewModel]; the text comes from the definition parameters. */
internal class ProductNameViewModelFactory : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Throws DefinitionParameterException when no String parameter was supplied, before the
        // ListApi lookup runs.
        val string = params.getOrNull<String>(String::class)
            ?: throw DefinitionParameterException("No value found for type '${String::class.java.name}'")
        val listApi = scope.get<ListApi>(ListApi::class, null, null)
        return PaymentViewModel(
            string,
            listApi,
        )
    }
}
