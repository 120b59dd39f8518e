package ui.productinfo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambda.BackButton
import app.notice.TextRenderer
import app.theme.AppColors

/**
 * Fixed composable pieces of the product info screen; each LazyItemScope lambda fills one list
 * item.
 */
object ProductInfoSections {

    val scaffoldSection: @Composable () -> Unit = {
        BackButton()
    }

    val basicInfoSection: @Composable LazyItemScope.() -> Unit = {
        TextRenderer.renderText("기본 정보", currentComposer, 0)
    }

    /**
     * All three dividers are identical: a 14 dp gap above an 8 dp band that separates the text
     * sections.
     */
    val topDividerSection: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.padding(top = 14.dp),
            color = AppColors.divider,
            thickness = 8.dp
        )
    }

    val modelInfoSection: @Composable LazyItemScope.() -> Unit = {
        TextRenderer.renderText("모델 정보", currentComposer, 0)
    }

    val middleDividerSection: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.padding(top = 14.dp),
            color = AppColors.divider,
            thickness = 8.dp
        )
    }

    val deliveryInfoSection: @Composable LazyItemScope.() -> Unit = {
        TextRenderer.renderText("배송 정보", currentComposer, 0)
    }

    val bottomDividerSection: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.padding(top = 14.dp),
            color = AppColors.divider,
            thickness = 8.dp
        )
    }

    val exchangeInfoSection: @Composable LazyItemScope.() -> Unit = {
        TextRenderer.renderText("교환/환불 정보", currentComposer, 0)
    }

    /**
     * 100 dp of empty space at the end of the list, so the last section is not left flush with the
     * bottom.
     */
    val spacerSection: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }

    // The store info list (ListUpdateFunction) is built from the pieces below: a gap at the top,
    // then a divider and a heading before the business hours, the introduction and the notice,
    // and the end space. The dividers are the same 8 dp band as above.

    /** 8 dp of space above the store's first row. */
    val topSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    val hoursDivider: @Composable LazyItemScope.() -> Unit get() = topDividerSection

    val hoursTitle: @Composable LazyItemScope.() -> Unit = {
        TextRenderer.renderText("영업시간", currentComposer, 0)
    }

    val introDivider: @Composable LazyItemScope.() -> Unit get() = middleDividerSection

    val introTitle: @Composable LazyItemScope.() -> Unit = {
        TextRenderer.renderText("스토어 소개", currentComposer, 0)
    }

    val noticeDivider: @Composable LazyItemScope.() -> Unit get() = bottomDividerSection

    val noticeTitle: @Composable LazyItemScope.() -> Unit = {
        TextRenderer.renderText("공지사항", currentComposer, 0)
    }

    /** The same 100 dp end space as spacerSection. */
    val bottomSpacer: @Composable LazyItemScope.() -> Unit get() = spacerSection
}
