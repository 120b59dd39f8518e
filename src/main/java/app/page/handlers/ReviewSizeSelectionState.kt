package app.page.handlers

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.ReviewAdditionalInfoData

/**
 * Each garment has an option list, a selected size and an input-error flag. Height pairs a value
 * with its own error flag.
 */
data class ReviewSizeSelectionState(
    val reviewAdditionalInfoData: SavedValueState<ReviewAdditionalInfoData.DataBean>,
    val shirtInfoData: SavedValueState<List<ReviewAdditionalInfoData.DataBean.AddBean>>,
    val pantsInfoData: SavedValueState<List<ReviewAdditionalInfoData.DataBean.AddBean>>,
    val shoesInfoData: SavedValueState<List<ReviewAdditionalInfoData.DataBean.AddBean>>,
    val heightData: SavedValueState<String>,
    val selectedShirtSize: SavedValueState<String>,
    val selectedPantsSize: SavedValueState<String>,
    val selectedShoesSize: SavedValueState<String>,
    val isShirtsInputError: SavedValueState<Boolean>,
    val isPantsInputError: SavedValueState<Boolean>,
    val isShoesInputError: SavedValueState<Boolean>,
    val isHeightInputError: SavedValueState<Boolean>
) : PagerScreenState {

    /** A yes/no reading of this state, taken with the given reader (the screen or view model). */
    fun interface StateCheck {
        fun evaluate(owner: Any): Boolean
    }

    /** Some entry is flagged as missing, so the list stays on the item in view. */
    val scrollToCurrentItem: StateCheck
        get() = StateCheck { owner ->
            isHeightInputError.value(owner) || isShirtsInputError.value(owner) ||
                isPantsInputError.value(owner) || isShoesInputError.value(owner)
        }

    /** Height and every size are filled in, so the list moves on to its last item. */
    val scrollToLastItem: StateCheck
        get() = StateCheck { owner ->
            heightData.value(owner).isNotEmpty() && selectedShirtSize.value(owner).isNotEmpty() &&
                selectedPantsSize.value(owner).isNotEmpty() && selectedShoesSize.value(owner).isNotEmpty()
        }
}
