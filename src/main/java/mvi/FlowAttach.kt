package mvi

import app.base.ui.BaseViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Ties a request flow to the view model that collects it: maintenance and logout errors are
 * consumed through the view model's ActivityHost, everything else reaches the collector.
 */
fun <T> Flow<T>.attachTo(viewModel: BaseViewModel): Flow<T> = viewModel.filteredFlow(this)
