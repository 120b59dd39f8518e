/*
 * One class serves two factories, chosen by the selector. Selector 0 returns a new
 * IxvaVexStubBase, and any other value returns a CategoryNavHandler built on the scope's
 * RootApplication.
 */
package app.di

import app.ixvavex.callback.IxvaVexStubBase
import app.navigation2.CategoryNavHandler
import kr.co.quavorix.brandi_app.RootApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingleDefinition(val selector: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any {
    val scope = p1 as Scope
    p2 as ParametersHolder
    return when(selector) {
      0 -> IxvaVexStubBase()

      else -> CategoryNavHandler(scope.get<RootApplication>())
    }
  }
}
