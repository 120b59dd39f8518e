/*
 * Groups the refund/exchange form's fixed list rows under ItemContents so a lazy list can refer to
 * them by name, each row being an object with a LazyItemScope.Content composable. Three rows are
 * section headers for the reason, photo attachment and refund policy, two are icon notice labels,
 * and the rest are dividers and a cost warning line. None of these rows takes parameters, so each
 * one renders the same text every time.
 */
package app.refund2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.refund.ui.renderExpandableSection
import app.refund.ui.IconLabel
import app.ui.compose3.PretendardText
import com.brandicorp.brandi3.R

object ItemContents {
    val reasonLabel = ReasonLabelItem

    val deliveryDelayNotice = DeliveryDelayNoticeItem

    val dividerSpacer = DividerSpacerItem

    val photoHint = PhotoHintItem

    val photoRequired = PhotoRequiredItem

    /**
     * Same DividerItem object as DividerContents.divider, so both names render one identical 8dp
     * divider.
     */
    val divider = DividerItem

    val returnPolicy = ReturnPolicyItem

    val accountInfo = AccountInfoItem
}

// 사유

object ReasonLabelItem {

    @Composable
    fun LazyItemScope.Content() {
        // Every ExpandableSection here passes initiallyExpanded = false, so these sections start
        // collapsed.
        renderExpandableSection(
            title = "사유",
            initiallyExpanded = false,
        )
    }
}

// 사유에 따라 배송비가 달라질 수 있어요.
object DeliveryDelayNoticeItem {

    @Composable
    fun LazyItemScope.Content() {
        IconLabel(
            "사유에 따라 배송비가 달라질 수 있어요."
        )
    }
}


object DividerSpacerItem {
    // 구분선

    @Composable
    fun LazyItemScope.Content() {
        // Unlike DividerItem, this bar adds 10dp of space above itself.
        Divider(
            Modifier.padding(top = 10.dp),
            color = AppColors.divider,
            thickness = 8.dp
        )
    }
}

object PhotoHintItem {
    // 사진 첨부
    @Composable
    fun LazyItemScope.Content() {
        renderExpandableSection(
            title = "사진 첨부",
            initiallyExpanded = false,
        )
    }
}

object PhotoRequiredItem {
    // 사진 첨부 안내
    @Composable
    fun LazyItemScope.Content() {
        // Passes the notice colours instead of the defaults that DeliveryDelayNoticeItem gets.
        IconLabel(
            "사진을 1개 이상 첨부해 주세요.",
            labelBackground = AppColors.notice, labelTextColor = AppColors.noticeIcon
        )
        // Leaves 8dp below the label before the next row.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

object ReturnPolicyItem {

    @Composable
    fun LazyItemScope.Content() {
        renderExpandableSection(
            title = "환불 정책",
            initiallyExpanded = false,
        )
    }
}

object AccountInfoItem {
    // 선택한 사유와 검수 결과가 다를 때의 비용 안내
    @Composable
    fun LazyItemScope.Content() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        ) {
            // The oval drawable acts as a decorative bullet; the 5dp top padding lines it up with
            // the caption's first line, and contentDescription is null so screen readers skip it.
            Image(
                painter = painterResource(id = R.drawable.oval_7a7f86),
                contentDescription = null,
                modifier = Modifier.padding(top = 5.dp)
            )
            PretendardText(
                "선택한 사유가 실제 검수 결과와 다를 경우 비용이 발생할 수 있어요.",
                modifier = Modifier.padding(start = 6.dp),
                style = AppTheme.typography.caption.copy(color = AppColors.subText)
            )
        }
    }

}
