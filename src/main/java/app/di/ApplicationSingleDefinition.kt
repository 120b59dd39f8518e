/*
 * One class serves two factories, chosen by the selector. Selector 0 yields a new
 * EmptyLifecycleViewModel, and any other value yields a NavigationEventHandler2 built on the
 * scope's RootApplication.
 */
package app.di

import app.base.EmptyLifecycleViewModel
import app.navigation2.NavigationEventHandler2
import kr.co.quavorix.brandi_app.RootApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationSingleDefinition( val selector: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any {
    val scope = p1 as Scope
    // The holder is cast but never read.
    p2 as ParametersHolder
    return when (selector) {

      0 -> EmptyLifecycleViewModel()

      else -> NavigationEventHandler2(application = scope.get<RootApplication>())
    }
  }
}
