package actionsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import brandi.response.InquiriesListData

class AnimatedVisibilityContent(
    val owner: InquiriesListData.DataBean.AnswerBean
) : (AnimatedVisibilityScope, Composer?, Int) -> Unit {
    /**
     * Composer and changed are ignored; this always shows the owner's answer section.
     */
    override fun invoke(item: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        AnswerSection(
            item = owner
        )
    }
}
