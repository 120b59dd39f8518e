/*
 * User inputs the size selection screen reports as pager screen events: typed height text, a
 * cancel tap, and taps on a shirt, pants or shoes size option, each carrying the chosen option.
 */
package app.page.handlers

import app.base.ui.PagerScreenEvent
import brandi.response.ReviewAdditionalInfoData.DataBean

sealed class ReviewSizeEvent : PagerScreenEvent {
    data class OnInputHeightEvent(val height: String) : ReviewSizeEvent()

    object OnClickCancelEvent : ReviewSizeEvent()

    data class OnClickShirtEvent(val shirtSize: DataBean.AddBean) : ReviewSizeEvent()

    data class OnClickPantsEvent(val pantsSize: DataBean.AddBean) : ReviewSizeEvent()

    data class OnClickShoesEvent(val shoesSize: DataBean.AddBean) : ReviewSizeEvent()
}
