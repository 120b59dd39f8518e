/*
 * Builds a DeliveryChangeListViewModel for Koin from a required Boolean definition parameter and
 * the scope's DeliveryApi.
 */
package app.di

import api2.DeliveryApi
import app.delivery.order.DeliveryChangeListViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.error.DefinitionParameterException

/** Koin `viewModel` definition for [DeliveryChangeListViewModel]; the flag comes from the definition parameters. */
internal class NotificationViewModelFactory2 : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The lookup matches by the boxed Boolean class; without such a parameter this throws
        // DefinitionParameterException and no DeliveryApi is resolved.
        val boolean_extracted = params.getOrNull<Boolean>(Boolean::class.javaObjectType.kotlin)
            ?: throw DefinitionParameterException("No value found for type '${Boolean::class.javaObjectType.name}'")
        val deliveryApi = scope.get<DeliveryApi>(DeliveryApi::class, null, null)
        // The flag is the first argument and the DeliveryApi the second.
        return DeliveryChangeListViewModel(
            boolean_extracted,
            deliveryApi,
        )
    }
}
