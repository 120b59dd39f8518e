/*
 * Supplies the content of an animated-visibility block. When invoked inside the
 * AnimatedVisibilityScope, it reads four thumbnail lists and five single values from the shared
 * State through the host screen. It then passes them with the composer to BookmarkSummary.
 */
package app.bookmark.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.base.ui.ProductIconRowKt
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen

internal class BookmarkContentVisibility(
    private val host: MainBookmarkScreen,
    private val state: State,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        stableProviderState: Int,
    ) {
        // Every value is read at call time, so each recomposition sees the current state. The
        // argument order must match BookmarkSummary: the four lists, then the recent thumbnail,
        // then the four flags. The trailing constant is forwarded as is.
        ProductIconRowKt.BookmarkSummary(
            host.readList(state.zenvaTraThumbnailList),
            host.readList(state.recommendedStoreThumbnailList),
            host.readList(state.bookmarkedNewProductThumbnailList),
            host.readList(state.recommendedNewProductThumbnailList),
            host.readSingle(state.recentProductThumbnail),
            host.readSingle(state.isNewRestock),
            host.readSingle(state.isNewDiscount),
            host.readSingle(state.isNewSoldOut),
            host.readSingle(state.isTrash),
            composer,
            4680,
        )
    }
}
