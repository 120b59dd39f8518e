/*
 * Lazy list body that groups photoList into rows with chunked by the view state's columnCount. It
 * registers one lazy item per row and draws each row with RowContentRenderer, which also gets the
 * selected photos.
 */
package photopicker

import app.base.ui.chunked
import app.di.SearchViewModelFactory2
import app.ui.lazy.LazyColumnScope

class PhotoListLazyContent(
    private val photoList: List<MediaStoreImage?>,
    private val viewState: CartViewModel,
    private val selectedPhotoList: List<MediaStoreImage>,
) : (LazyColumnScope) -> Unit  {
    override fun invoke(scope: LazyColumnScope) {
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
