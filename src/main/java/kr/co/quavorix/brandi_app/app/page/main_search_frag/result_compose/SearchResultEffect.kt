package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.base.ui.Tagged

/**
 * The search result screen's own effects, beside the ones [ResultEffect] shares with the result
 * handlers: leaving for the search page or the store list, the one-time search tracking, the reset
 * of the similar products row, and a confirm dialog.
 */
sealed class SearchResultEffect : Tagged {

    sealed class Navigation : SearchResultEffect() {
        /** Opens the search page, as a tap on the search bar does. */
        object OpenSearch : Navigation()

        /** Opens the list of every store found for the keyword. */
        object StoreList : Navigation()
    }

    /** The first result for the keyword has arrived; the screen sends its search tracking once. */
    object TrackSearch : SearchResultEffect()

    /** Scrolls the similar products row back to its first product. */
    object ScrollSimilarProductsToStart : SearchResultEffect()

    /** A one-button dialog with message; onConfirm runs when its button is pressed. */
    data class ShowConfirm(
        val message: String,
        val buttonText: String,
        val onConfirm: () -> Unit
    ) : SearchResultEffect()
}
