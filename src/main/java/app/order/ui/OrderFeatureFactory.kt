/*
 * A Koin module that builds an EventRouter view model from a CategoryData parameter the caller
 * supplies.
 */
package app.order.ui

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import brandi.response.CategoryData
import app.ui.compose.EventRouter

val orderFeatureModule = module {
    viewModel { parameters -> EventRouter(parameters.get<CategoryData>()) }
}
