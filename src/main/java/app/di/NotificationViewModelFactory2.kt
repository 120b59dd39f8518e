package app.di

import api2.DeliveryApi
import app.delivery.order.DeliveryChangeListViewModel

/** Koin `viewModel` definition for [DeliveryChangeListViewModel]; the flag comes from the definition parameters. */
internal class NotificationViewModelFactory2 : (x10.a_2, u10.a_2) -> Any {
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any {
        // Read before DeliveryApi is resolved, so a missing flag throws first. The boxed Boolean
        // class matches a Boolean held as Any.
        val boolean_extracted = params.a<Boolean>(Boolean::class.javaObjectType.kotlin)
            ?: throw q10.b_2("No value found for type '${Boolean::class.javaObjectType.name}'")
        val deliveryApi = scope.a<DeliveryApi>(DeliveryApi::class, null, null)
        return DeliveryChangeListViewModel(
            boolean_extracted,
            deliveryApi,
        )
    }
}
