/*
 * Builds a RestockViewModel for Koin from the scope's ShopApi and a Boolean definition parameter,
 * passed to the constructor in that order.
 */
package app.di

import api2.ShopApi
import app.bookmark2.RestockViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.error.DefinitionParameterException

/**
 * Koin `viewModel` definition for [RestockViewModel]; the flag comes from the
 * definition parameters and is required.
 */
internal class ToggleViewModelFactory : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Despite its name, boolean_extracted holds the ShopApi, which is resolved before the flag
        // is read.
        val boolean_extracted = scope.get<ShopApi>(ShopApi::class, null, null)
        // Matched by the boxed Boolean class; a missing flag throws after the ShopApi was already
        // resolved.
        val boolean = params.getOrNull<Boolean>(Boolean::class.javaObjectType.kotlin)
            ?: throw DefinitionParameterException("No value found for type '${Boolean::class.javaObjectType.name}'")
        return RestockViewModel(
            boolean_extracted,
            boolean,
        )
    }
}
