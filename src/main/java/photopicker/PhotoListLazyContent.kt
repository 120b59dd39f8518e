package photopicker

import app.base.ui.chunked
import app.di.SearchViewModelFactory2
import androidx.compose.foundation.lazy.LazyListScope

class PhotoListLazyContent(
    private val photoList: List<MediaStoreImage?>,
    private val viewState: CartViewModel,
    private val selectedPhotoList: List<MediaStoreImage>,
) : (LazyListScope) -> Unit  {
    override fun invoke(scope: LazyListScope) {
        // One lazy item per row: the item count is chunkedList.size, not photoList.size.
        val chunkedList = chunked(viewState.columnCount, photoList)
        scope.items(
            chunkedList.size,
            ItemRendererAdapter(SearchViewModelFactory2(1), chunkedList),
            ItemClickNoop(chunkedList),
            RowContentRenderer(
                chunkedList, viewState,
                selectedPhotoList, photoList
            )
        )
    }
}
