/*
 * Ignores its Boolean argument and reports whether a size option exists, is marked selected, and
 * has none of its shoe, pants or shirt sizes equal to "00"; null gives false.
 */
package app.page.handlers

import brandi.response.ReviewAdditionalInfoData

/**
 * Validator that checks whether all size options are selected.
 *
 */
class SizeOptionValidator(private val sizeOption: ReviewAdditionalInfoData.DataBean?) : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean {
        return if (sizeOption == null) {
            false
        } else {
            sizeOption.isSizeSelected &&
                    sizeOption.selectedShoesSize != "00" &&
                    sizeOption.selectedPantsSize != "00" &&
                    sizeOption.selectedShirtSize != "00"
        }
    }
}
