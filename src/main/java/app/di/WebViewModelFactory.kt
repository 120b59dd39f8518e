package app.di

import app.data.OrderSessionStore
import f10.b
import u10.ParametersHolder
import x10.Scope

/**
 * The prefs argument is resolved from the scope; parameters are not read.
 */
class WebViewModelFactory : Function2<Scope, ParametersHolder, OrderSessionStore> {
  override fun invoke(scope: Scope, holder: ParametersHolder): OrderSessionStore =
    OrderSessionStore(prefs = scope.b())
}
