/*
 * Holds a paged screen's loading state, API error, refresh flag and response count.
 */
package app.base.ui

import app.model.Result

data class PagedState(
    val uiState: SavedValueState<LoadingState>,
    val apiErrorData: SavedValueState<Result.Error?>,
    val stateIsRefresh: SavedValueState<Boolean>,
    val apiResponseCount: SavedValueState<Int>
) : StateRenderer
