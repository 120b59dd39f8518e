package app.di

import api2.ShopApi
import app.bookmark2.RestockViewModel

/**
 * Koin `viewModel` definition for [RestockViewModel]; the flag comes from the
 * definition parameters and is required.
 */
internal class ToggleViewModelFactory : (x10.a_2, u10.a_2) -> Any {
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any {
        val boolean_extracted = scope.a<ShopApi>(ShopApi::class, null, null)
        // Uses the boxed java.lang.Boolean class, the runtime class of a Boolean held as Any; a
        // null result throws.
        val boolean = params.a<Boolean>(Boolean::class.javaObjectType.kotlin)
            ?: throw q10.b_2("No value found for type '${Boolean::class.javaObjectType.name}'")
        return RestockViewModel(
            boolean_extracted,
            boolean,
        )
    }
}
