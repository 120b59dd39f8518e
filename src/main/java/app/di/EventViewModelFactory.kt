package app.di

import api2.ListApi
import app.orderhistory.PbPaymentListViewModel

/** Koin `viewModel` definition for [PbPaymentListViewModel]. */
internal class EventViewModelFactory : (x10.a_2, u10.a_2) -> Any {
    /**
     * Only ListApi comes from the scope; params are not read.
     */
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any = PbPaymentListViewModel(
        scope.a<ListApi>(ListApi::class, null, null),
    )
}
