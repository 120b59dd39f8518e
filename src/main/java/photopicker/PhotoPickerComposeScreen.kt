package photopicker

import analytics.payback.PaybackComponent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.LifecycleOwner
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.compose.lambda.BackButton
import app.compose.lambda.ThreeSlotBar
import app.compose.lambda.TitleText
import app.compose.lambda.TitleWithAction
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.content.PhotoThumbnailItem

/**
 * The photo picker (PhotoPickerComposeFragment), written from its callers: a grid of the device's
 * photos that viewModel loads from MediaStore, 30 a page; ticking a photo adds it to the selection
 * or takes it out, and the selection count in the top bar hands the selection to
 * onClickDoneListener.
 */
class PhotoPickerComposeScreen(
    trackerService: PaybackComponent,
    val viewModel: PhotoPickerComposeViewModel,
    lifecycleOwner: LifecycleOwner,
    private val onClickDoneListener: () -> Unit,
) : BaseComposeScreen() {

    override fun getNavigator(): BaseMviViewModel = viewModel

    private val selectHandler = object : PhotoClickHandler {
        override fun invoke(image: MediaStoreImage) = viewModel.sendEvent(PhotoPickerEvent.SelectPhotoEvent(image))
    }

    @Composable
    override fun TopBar() {
        val selected = viewModel.uiState.selectedPhotoList.resolveValue(this)
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        ThreeSlotBar(
            first = { BackButton(onClick = { backDispatcher?.onBackPressed() }) },
            second = { TitleText(titleText = "사진선택") },
            third = {
                TitleWithAction("선택(${selected.size}/3)", AppTypography.body.copy(color = AppColors.subText), onClickDoneListener)
            },
        )
    }

    @Composable
    override fun composeContent() {
        val photos = viewModel.uiState.photoList.resolveValue(this).filterNotNull()
        val selected = viewModel.uiState.selectedPhotoList.resolveValue(this).filterNotNull()
        LaunchedEffect(Unit) { viewModel.requestFirstPage() }
        LazyVerticalGrid(columns = GridCells.Fixed(3)) {
            itemsIndexed(photos) { index, image ->
                PhotoThumbnailItem(image, selected, null, selectHandler)
                // The last cell asks for the next page, once for each list size.
                if (index == photos.lastIndex) LaunchedEffect(photos.size) { viewModel.onRefresh() }
            }
        }
    }
}
