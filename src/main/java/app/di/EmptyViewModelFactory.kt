/*
 * Creates a new EmptyBaseViewModel per call without touching the scope or the holder.
 */
package app.di

import app.base.EmptyBaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EmptyViewModelFactory : Function2<Scope, ParametersHolder, EmptyBaseViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): EmptyBaseViewModel =
    EmptyBaseViewModel()
}
