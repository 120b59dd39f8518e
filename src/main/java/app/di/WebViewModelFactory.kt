/*
 * Builds an OrderSessionStore on the Android Context that Koin's androidContext() gives from the
 * scope; the holder is ignored.
 */
package app.di

import app.data.OrderSessionStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WebViewModelFactory : Function2<Scope, ParametersHolder, OrderSessionStore> {
  override fun invoke(scope: Scope, holder: ParametersHolder): OrderSessionStore =
    OrderSessionStore(scope.androidContext())
}
