package app.di

import android.os.Bundle
import api2.ShopApi
import app.order.compose.SoldOutEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * One class serves two roles, chosen by kind. Kind 0 builds SoldOutEditViewModel, and any other value
 * acts as a result listener that does nothing.
 */
class ListStateModeDefinition(@JvmField val kind: Int) : Function2<Any, Any, Any> {
    /**
     * Arguments are cast without checks, so passing the wrong pair for the kind throws
     * ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            0 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val list = parameters.get<List<*>>()
                SoldOutEditViewModel(list, scope.get<ShopApi>())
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
