package app.di

import app.callback.DefaultCallback

/** Koin `viewModel` definition for [DefaultCallback]; it needs no dependencies. */
internal class ReviewListViewModelFactory2 : (x10.a_2, u10.a_2) -> Any {
    /**
     * A fresh instance per call; nothing comes from scope or params.
     */
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any = DefaultCallback()
}
