/*
 * Builds one of two objects for the dependency container, chosen by kind. Kind 0 makes a
 * DeliveryDetailViewModel from the caller's OrderData parameter and the scope's DeliveryApi. Every
 * other kind makes a MyPageEventRouter around the RootApplication taken from the scope.
 */
package app.di

import api2.DeliveryApi
import app.navigation2.MyPageEventRouter
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.delivery_frag.detail.DeliveryDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeliveryOrSingletonDefinition(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (kind) {
            0 -> {
                val orderData = parameters.get<DeliveryDetailViewModel.OrderData>()
                val deliveryApi = scope.get<DeliveryApi>()
                DeliveryDetailViewModel(orderData, deliveryApi)
            }
            else -> {
                val application = scope.get<RootApplication>()
                MyPageEventRouter(application)
            }
        }
    }
}
