/*
 * Holds the photo-review grid state and turns screen events into navigation effects. The initial
 * state is a PhotoReviewState made of an empty review list, a focus index of 0 and a false flag.
 * The screen reads those holders through uiState and collects the effects.
 */
package kr.co.quavorix.brandi_app.app.page.product_frag.product

import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.tabs.TabViewModel
import kotlinx.coroutines.launch
import app.callbacks.PhotoReviewState
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState

class PhotoReviewImagesViewModel constructor(
    private val shopApi: ShopApi
    ) : TabViewModel() {
    override fun isMainMyPage(): Boolean = true

    /**
     * The cast matches the PhotoReviewState that createInitialState builds below.
     */
    val uiState = currentState() as PhotoReviewState

    val effects = effectFlow()

    override fun createInitialState(): PagerScreenState {
        return PhotoReviewState(createState(emptyList()), createState(0), createState(false))
    }

    var productId: String? = null
    var position: Int = 0
    private var isLoadingPage: Boolean = false
    /**
     * Only PhotoReview events are handled. Their fields are copied into a GoToPhotoReviewDetail
     * effect, which the screen's Effect turns into a detail sheet; all other events are ignored.
     */
    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is kr.co.quavorix.brandi_app.app.page.product_frag.product.PhotoReviewState.PhotoReviewContent.PhotoReview ->{
                sendEffect {
                    ProductPhotoReviewEvent.NavigationEvent.GoToPhotoReviewDetail(
                        event.photoReviews,
                        event.totalPhotoCount,
                        event.index,
                        event.productId,
                        event.isCloth
                    )
                }
            }
            else ->{}
        }
    }

    /**
     * Resets the list and focus to their initial values and leaves the third flag as it is.
     */
    override fun onClear() {
        updateState(uiState.productPhotoReviews) { emptyList() }
        updateState(uiState.focusIndex) { 0 }
    }

    override fun loadData() {
        productId?.run{
            viewModelScope.launch {

            }
        }
    }
}
