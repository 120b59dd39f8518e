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
) : PagerScreenState
