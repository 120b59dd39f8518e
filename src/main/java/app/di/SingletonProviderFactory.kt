package app.di

import host.AppHost
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin `single` definition that provides the scope's host object as [AppHost]. */
internal class SingletonProviderFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The cast throws ClassCastException when the returned object is not an AppHost.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = scope.androidApplication() as AppHost
}
