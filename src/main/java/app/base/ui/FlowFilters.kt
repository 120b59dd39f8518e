package app.base.ui

import kotlinx.coroutines.flow.Flow

/**
 * The flow filtered through [viewModel]: maintenance and logout errors are consumed there, every
 * other value passes.
 */
fun <T> Flow<T>.filteredFlow(viewModel: BaseViewModel): Flow<T> = viewModel.filteredFlow(this)

/**
 * The flow with [viewModel]'s default request handling: its loading state while it runs and the
 * page error state on failure (BaseViewModel.handleFlowErrors).
 */
fun <T> Flow<T>.handleFlowErrors(viewModel: BaseViewModel): Flow<T> = viewModel.handleFlowErrors(this)
