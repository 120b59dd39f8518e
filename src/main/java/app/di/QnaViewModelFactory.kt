package app.di

import fastpay.WebBaseFragment

/** Koin `viewModel` definition for [WebBaseFragment]; it needs no dependencies. */
internal class QnaViewModelFactory : (x10.a_2, u10.a_2) -> Any {
    /**
     * Each call returns a new instance; scope and params are not read.
     */
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any = WebBaseFragment()
}
