package app.di

import api2.ListApi
import app.session2.SessionController

/** Koin `viewModel` definition for [SessionController]; the text comes from the definition parameters. */
internal class BrandViewModelFactory : (x10.a_2, u10.a_2) -> Any {
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any {
        // A missing text throws before ListApi is resolved, so the scope is not touched on that
        // failure.
        val string2 = params.a<String>(String::class)
            ?: throw q10.b_2("No value found for type '${String::class.java.name}'")
        val enhancedErrorHandler = scope.a<ListApi>(ListApi::class, null, null)
        return SessionController(
            string2,
            enhancedErrorHandler,
        )
    }
}
