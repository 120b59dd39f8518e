package app.di

import host.AppHost

/** Koin `single` definition that provides the scope's host object as [AppHost]. */
internal class SingletonProviderFactory : (x10.a_2, u10.a_2) -> Any {
    /**
     * The cast throws ClassCastException when the returned object is not an AppHost.
     */
    override fun invoke(scope: x10.a_2, params: u10.a_2): Any = f10.c_2.a(scope) as AppHost
}
