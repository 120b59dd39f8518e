/*
 * One-shot effects that ReviewWriteViewModel sends to the write screen, with the navigation
 * effects grouped under NavigationEffect. The sealed hierarchy lets a when over these effects be
 * exhaustive.
 */
package kr.co.quavorix.brandi_app.app.page.review_write_act

import app.base.ui.Tagged

sealed class ReviewWriteEffect : Tagged {
    sealed class NavigationEffect : ReviewWriteEffect() {
        object BackEffect : NavigationEffect()
        object FinishEffect : NavigationEffect()
    }

    object DismissEffect : ReviewWriteEffect()
    object CompleteEffect : ReviewWriteEffect()
    data class ShowToastMsgEffect(val msg: String) : ReviewWriteEffect()
    /** Sent once a review is posted or modified. */
    class ShowPostDone : ReviewWriteEffect()
}
