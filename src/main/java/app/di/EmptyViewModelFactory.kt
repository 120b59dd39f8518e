package app.di

import app.base.EmptyBaseViewModel
import u10.ParametersHolder
import x10.Scope

/**
 * Ignores both the scope and the parameters; each call builds a new instance.
 */
class EmptyViewModelFactory : Function2<Scope, ParametersHolder, EmptyBaseViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): EmptyBaseViewModel =
    EmptyBaseViewModel()
}
