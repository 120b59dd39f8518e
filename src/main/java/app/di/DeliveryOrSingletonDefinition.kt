package app.di

import api2.DeliveryApi
import app.navigation2.MyPageEventRouter
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.delivery_frag.detail.DeliveryDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeliveryOrSingletonDefinition(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Kind 0 builds a delivery detail view model from the caller's order data. Any other kind
        // builds the my-page event router from the application.
        return when (kind) {
            0 -> {
                // Order data must be passed as a parameter.
                val arg0 = p2.get<DeliveryDetailViewModel.OrderData>()
                val arg1 = p1.get<DeliveryApi>()
                DeliveryDetailViewModel(arg0, arg1)
            }
            else -> {
                val arg0 = p1.get<RootApplication>()
                MyPageEventRouter(arg0)
            }
        }
    }
}
