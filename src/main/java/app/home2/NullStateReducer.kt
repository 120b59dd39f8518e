package app.home2

import filter.FilterState

/**
 * [FilterState] reducer that always yields null.
 */
class NullStateReducer : (FilterState) -> FilterState? {
    /**
     * The input is ignored, so every state maps to null.
     */
    override operator fun invoke(state: FilterState): FilterState? = null
}
