/*
 * Provides the animated-visibility content that shows the folder list. It builds a lazy list whose
 * modifier is made reorderable with the view model and whose state is the view model's listState.
 * It fills the list with FolderListContent over the same folders, host, state and edit flag.
 */
package app.bookmark.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.base.ui.ReorderableModifiers
import app.base.ui.ViewModelType
import brandi.response.BookmarkMainData
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen

internal class BookmarkFolderVisibilityContent(
    private val folderList: List<BookmarkMainData.Data.Folder>,
    private val host: MainBookmarkScreen,
    private val state: State,
    private val viewModel: ViewModelType,
    private val editable: Boolean,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        stableProviderState: Int,
    ) {
        // The view model goes to the reorderable modifier, the list state and FolderListContent.
        // This keeps drag handling, scroll position and item content tied to one holder.
        h0.h_2.a(
            h0.a_2(),
            ReorderableModifiers.reorderable(
                androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.h_2.b, 11f, 0.0f, 2),
                viewModel,
            ),
            viewModel.listState,
            null,
            null,
            null,
            null,
            false,
            FolderListContent(folderList, host, state, viewModel, editable),
            composer,
            0,
        )
    }
}
