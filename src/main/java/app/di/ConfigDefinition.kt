/*
 * The selector picks the role. Selector 0 is a Koin factory that builds a ProfileEditViewModel
 * from the scope's AccountApi and RequestFactory. Any other value is a drag predicate over two
 * ItemPosition values.
 */
package app.di

import api2.AccountApi
import api2.RequestFactory
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditViewModel
import logging.AppLogger
import org.koin.core.parameter.ParametersHolder
import org.burnoutcrew.reorderable.ItemPosition
import org.koin.core.scope.Scope

class ConfigDefinition(val selector: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any =
    when(selector) {

      0 -> {
        val scope = p1 as Scope
        p2 as ParametersHolder
        ProfileEditViewModel(
          accountApi = scope.get<AccountApi>(),
          requestFactory = scope.get<RequestFactory>(),
        )
      }

      else -> {
        // The result is true only when the dragged-over key is a String containing "StoreId"; any
        // other key gives false.
        val draggedOver = p1 as ItemPosition
        val dragging = p2 as ItemPosition
        AppLogger.log("canDragOver!!! :: $draggedOver -> $dragging")
        (draggedOver.key as? String)?.contains("StoreId") ?: false
      }
    }
}
