/*
 * Builds a lazy-list item that renders an expandable section headed by the notice's title.
 */
package app.refund2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import brandi.response.RefundPolicyData
import app.refund.ui.ExpandableSection

class TitleItem(
    val header: RefundPolicyData.NoticeInfo?,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // A fixed literal title is used when the notice or its title is null.
        ExpandableSection.renderExpandableSection(
            header?.title ?: "환불 정책"
        )
    }
}
