@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import api2.RequestFactory
import app.home3.CustomerCenterViewModel
import app.navigation2.NavigationEventHandler3
import app.category3.CountBadge
import kr.co.quavorix.brandi_app.RootApplication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Selector 0 builds the customer center view model, 1 restarts the badge, any other value builds
 * the navigation handler.
 */
class ModuleDefinition(val selector: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : Function2<Any?, Any?, Any?> {
  // The single-argument form always selects the badge restart lambda
  constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this(1, 0)

  override fun invoke(p1: Any?, p2: Any?): Any =
    when(selector) {
      0 -> {
        val scope = p1 as Scope
        p2 as ParametersHolder
        CustomerCenterViewModel(api = scope.get<RequestFactory>())
      }

      // Restart lambda of the count badge composable
      1 -> {
        val composer = p1 as Composer
        // The Int is only cast, never used; the flags passed on are rebuilt from 1.
        p2 as Int
        // A composable lambda is a (Composer, Int) -> Unit at run time; calling it runs CountBadge.
        val restart: @Composable () -> Unit = { CountBadge() }
        @Suppress("UNCHECKED_CAST")
        (restart as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
        Unit
      }

      else -> {
        val scope = p1 as Scope
        p2 as ParametersHolder
        NavigationEventHandler3(scope.get<RootApplication>())
      }
    }
}
