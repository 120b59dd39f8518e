/*
 * Holds the two saved values the customer-center screen renders from, myPageData and popUpImg, and
 * exposes each again under a second name.
 */
package app.home3

import app.base.ui.SavedValueState
import app.base.ui.StateRenderer
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

data class CustomerCenterState(
    val myPageData: SavedValueState<TextsData.DataEntity.ServiceCenterBean.MyPageBean?>,
    val popUpImg: SavedValueState<String?>
) : StateRenderer {
    /** The screen's names for the two states. */
    val myPageTexts: SavedValueState<TextsData.DataEntity.ServiceCenterBean.MyPageBean?>
        get() = myPageData
    /**
     * Returns the same popUpImg object, not a copy.
     */
    val message: SavedValueState<String?>
        get() = popUpImg
}
