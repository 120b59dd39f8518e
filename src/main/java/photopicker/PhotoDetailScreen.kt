/*
 * Compose screen that shows one photo as a zoomable preview, with a strip of the selected photos
 * layered above it. It reads PhotoDetailState from the view model. Clicks in the strip go back
 * through DelegatingClickHandler in mode 0 as OnClickPhotoEvent. ShowToast effects are passed on
 * to the listener's showMessage.
 */
package photopicker

import android.net.Uri
import analytics.payback.PaybackComponent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.ui.content.PhotoSelectionList
import app.ui.content.PhotoZoomablePreview
import photopicker.PhotoPickerBottomSheet.PhotoListListener
import app.base.ui.state

class PhotoDetailScreen(
    tracker: PaybackComponent,
    val viewModel: PhotoPickerViewModel2,
    private val photoListListener: PhotoListListener
) : BaseComposeScreen() {

    @Composable
    fun observeEffects() {
        // The effect is keyed on the flow instance, so collection restarts only if effects returns
        // a different flow; any effect other than ShowToast throws.
        LaunchedEffect(key1 = viewModel.effects) {
            viewModel.effects.collect {
                when (val effect = it) {
                    is PhotoPickerEffect.ShowToast -> {
                        photoListListener.showMessage(effect.message)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    override fun getNavigator(): BaseMviViewModel = viewModel

    @Composable
    override fun composeContent() {
        observeEffects()

        // The cast relies on the view model's state being a PhotoDetailState, as
        // PhotoPickerViewModel2.createInitialState builds.
        val state = viewModel.state as PhotoDetailState
        val selectedItem = state.photoImage.resolveValue(this@PhotoDetailScreen)
        // Nothing is drawn when no photo is set or its uri is Uri.EMPTY.
        if (selectedItem != null && selectedItem.contentUri != Uri.EMPTY) {

            Box(modifier = Modifier.fillMaxSize()) {
                // zIndex 2 keeps the strip above the preview, because both are aligned to the top
                // start.
                Box(modifier = Modifier.fillMaxWidth().align(Alignment.TopStart).zIndex(2f)) {
                    val selectedList = state.selectedPhotoList.resolveValue(this@PhotoDetailScreen).filterNotNull()
                    PhotoSelectionList(
                        photoListListener = photoListListener,
                        selectedList = selectedList,
                        imageData = selectedItem,
                        clickHandler = DelegatingClickHandler(0, this@PhotoDetailScreen)
                    )
                }

                PhotoZoomablePreview(
                    state.photoImage.resolveValue(this@PhotoDetailScreen)?.contentUri ?: "",
                    modifier = Modifier.align(Alignment.TopStart)
                )
            }
        }
    }
}
