package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.productinfo.RouteViewModel
import brandi.response.Route

/**
 * Shared lambda body: kind 0 is the Koin view model definition for [RouteViewModel],
 * any other kind builds the item key for the manual top zoning list.
 */
class ViewModelFactory(val kind: Int) : (Any?, Any?) -> Any {
  override fun invoke(first: Any?, second: Any?): Any =
    when (kind) {
      0 -> {
        // The cast only checks the type; the scope itself is not used.
        first as Scope
        val parameters = second as ParametersHolder
        RouteViewModel(parameters.get<Route.Args>())
      }
      else -> {
        // Index 3 gives the key "manualTopZoning3".
        val index = first as Int
        "manualTopZoning$index"
      }
    }
}
