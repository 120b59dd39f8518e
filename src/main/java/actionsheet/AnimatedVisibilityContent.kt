package actionsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import brandi.response.InquiriesListData

class AnimatedVisibilityContent(
    val owner: InquiriesListData.DataBean.AnswerBean
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * The scope is ignored; this always shows the owner's answer section.
     */
    @Composable
    override fun invoke(item: AnimatedVisibilityScope) {
        AnswerSection(
            answer = owner
        )
    }
}
