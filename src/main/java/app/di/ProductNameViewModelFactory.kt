package app.di

import api2.ListApi
import app.data.mapping.PaymentViewModel

/** Koin `viewModel` definition for [PaymentViewModel]; the text comes from the definition parameters. */
internal class ProductNameViewModelFactory : (x10.a_2, u10.a_2) -> Any {
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any {
        // Read before the scope lookup, so a missing text throws without resolving ListApi.
        val string = params.a<String>(String::class)
            ?: throw q10.b_2("No value found for type '${String::class.java.name}'")
        val listApi = scope.a<ListApi>(ListApi::class, null, null)
        return PaymentViewModel(
            string,
            listApi,
        )
    }
}
