package app.base.ui

import kotlinx.coroutines.flow.Flow

/**
 * The flow filtered through [viewModel]: maintenance and logout errors are consumed there, every
 * other value passes.
 */
fun <T> Flow<T>.filteredFlow(viewModel: BaseViewModel): Flow<T> = viewModel.filteredFlow(this)
