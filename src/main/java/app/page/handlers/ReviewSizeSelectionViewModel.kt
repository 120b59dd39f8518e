package app.page.handlers

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import api2.AccountApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel
import brandi.response.ReviewAdditionalInfoData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * "My size" sheet of the review writer (SizeSelectionFragment). The size options and the user's
 * current picks come in with the review's additional info (ReviewListViewModelFactory passes it
 * first, then the account API from the scope).
 */
class ReviewSizeSelectionViewModel(
    private val additionalInfo: ReviewAdditionalInfoData.DataBean,
    private val accountApi: AccountApi,
) : TabViewModel() {

    /** The options arrive with the constructor, so the sheet has its data from the start. */
    val isLoaded = mutableStateOf(true)

    /** Events sent from the review writer's size rows; each is handled like a screen event. */
    val eventSender = Channel<PagerScreenEvent>(Channel.UNLIMITED)

    val uiState: ReviewSizeSelectionState
        get() = getState()

    init {
        viewModelScope.launch {
            for (event in eventSender) sendEvent(event)
        }
    }

    override fun createInitialState(): PagerScreenState = ReviewSizeSelectionState(
        reviewAdditionalInfoData = createValueState(additionalInfo),
        shirtInfoData = createValueState(additionalInfo.shirt_size),
        pantsInfoData = createValueState(additionalInfo.pants_size),
        shoesInfoData = createValueState(additionalInfo.shoes_size),
        heightData = createValueState(additionalInfo.selectedHeight ?: ""),
        selectedShirtSize = createValueState(additionalInfo.selectedShirtSize ?: ""),
        selectedPantsSize = createValueState(additionalInfo.selectedPantsSize ?: ""),
        selectedShoesSize = createValueState(additionalInfo.selectedShoesSize ?: ""),
        isShirtsInputError = createValueState(false),
        isPantsInputError = createValueState(false),
        isShoesInputError = createValueState(false),
        isHeightInputError = createValueState(false),
    )

    override fun onEvent(event: PagerScreenEvent) {
        val state = uiState
        when (event) {
            is ReviewSizeEvent.OnInputHeightEvent -> {
                updateState(state.heightData) { event.height }
                updateState(state.isHeightInputError) { false }
            }
            is ReviewSizeEvent.OnClickShirtEvent -> {
                updateState(state.selectedShirtSize) { event.shirtSize.code ?: "" }
                updateState(state.isShirtsInputError) { false }
            }
            is ReviewSizeEvent.OnClickPantsEvent -> {
                updateState(state.selectedPantsSize) { event.pantsSize.code ?: "" }
                updateState(state.isPantsInputError) { false }
            }
            is ReviewSizeEvent.OnClickShoesEvent -> {
                updateState(state.selectedShoesSize) { event.shoesSize.code ?: "" }
                updateState(state.isShoesInputError) { false }
            }
            // The sheet closes itself on cancel; the picks made so far are not saved.
            is ReviewSizeEvent.OnClickCancelEvent -> Unit
        }
    }

    /**
     * 저장: an empty height or size is flagged and the list stays on it (NextStepEffect); otherwise
     * the picks go back to the review screen as the member's sizes (SaveReviewSizeEffect).
     */
    fun save() {
        val state = uiState
        listOf(state.heightData to state.isHeightInputError, state.selectedShirtSize to state.isShirtsInputError,
            state.selectedPantsSize to state.isPantsInputError, state.selectedShoesSize to state.isShoesInputError)
            .forEach { (value, error) -> updateState(error) { value.value(this).isEmpty() } }
        if (state.scrollToCurrentItem.evaluate(this)) return sendEffect(ReviewSizeEffect.NextStepEffect)
        sendEffect(ReviewSizeEffect.SaveReviewSizeEffect(additionalInfo.copy(isSizeSelected = true,
            selectedHeight = state.heightData.value(this), selectedShirtSize = state.selectedShirtSize.value(this),
            selectedPantsSize = state.selectedPantsSize.value(this), selectedShoesSize = state.selectedShoesSize.value(this))))
    }
}
