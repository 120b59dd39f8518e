package app.base.ui

/**
 * Footer state of a paged list: PROGRESS while a page is on its way, REFRESH after the pages were
 * cleared for a reload, ERROR when a request failed and COMPLETE when no page is loading.
 */
enum class LoadingState {
    PROGRESS,
    REFRESH,
    ERROR,
    COMPLETE,
}
