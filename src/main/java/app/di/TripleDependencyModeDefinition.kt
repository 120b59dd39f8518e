/*
 * When kind is 0, resolves ShopApi, DeliveryApi and RequestFactory from the scope and builds
 * HomeComposeViewModel. Any other kind treats its arguments as a (String, Bundle) pair and returns
 * Unit.
 */
package app.di

import android.os.Bundle
import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.home.HomeComposeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TripleDependencyModeDefinition(@JvmField val kind: Int) :
    Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            0 -> {
                val scope = p1 as Scope
                // The cast only checks the type; no parameter values are read.
                p2 as ParametersHolder
                val api = scope.get<ShopApi>()
                val deliveryApi = scope.get<DeliveryApi>()
                val requestFactory = scope.get<RequestFactory>()
                // The constructor takes requestFactory, api, deliveryApi in that order, which
                // differs from the order they are resolved in.
                HomeComposeViewModel(requestFactory, api, deliveryApi)
            }
            // Fragment result listener (requestKey, bundle) that does nothing
            else -> {
                p1 as String
                p2 as Bundle
                Unit
            }
        }
    }
}
