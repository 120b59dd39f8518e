/*
 * Builds a PbPaymentListViewModel for Koin from the ListApi found in the scope, ignoring any
 * definition parameters.
 */
package app.di

import api2.ListApi
import app.orderhistory.PbPaymentListViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin `viewModel` definition for [PbPaymentListViewModel]. */
internal class EventViewModelFactory : (Scope, ParametersHolder) -> Any {
    /**
     * No qualifier is given, so the unnamed ListApi definition is used.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any = PbPaymentListViewModel(
        scope.get<ListApi>(ListApi::class, null, null),
    )
}
