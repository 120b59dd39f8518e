/*
 * Supplies fixed composable lambdas for an attendance screen: a back-button top bar, two section
 * headings, a bottom spacer and a notice block. Apart from the top bar, each one takes
 * LazyItemScope as its receiver, which matches the content parameter of a lazy list item, so a
 * caller can pass it straight to item. Since they are vals on an object, each lambda is a single
 * shared instance.
 */
package app.attendance2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.attendance.SectionTitle
import app.compose.lambda.BackButton
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText

internal object AttendanceComposables {
    /**
     * Has no LazyItemScope receiver, so unlike the other members it can be invoked from any
     * composable context.
     */
    val topBarLambda: @Composable () -> Unit = {
        BackButton()
    }

    val checkInTitleLambda: @Composable LazyItemScope.() -> Unit = {
        PretendardText(
            text = "출석체크 혜택",
            modifier = Modifier.padding(
                start = 20.dp,
                top = 48.dp,
                end = 20.dp,
                bottom = 6.dp
            ),
            style = AppTheme.Palette.sectionTitle
        )
    }

    /**
     * Uses the same padding as the benefit heading, except for a 4dp bottom gap instead of 6dp.
     */
    val pastHistoryTitleLambda: @Composable LazyItemScope.() -> Unit = {
        PretendardText(
            text = "지난 참여이력",
            modifier = Modifier.padding(
                start = 20.dp,
                top = 48.dp,
                end = 20.dp,
                bottom = 4.dp
            ),
            style = AppTheme.Palette.sectionTitle
        )
    }

    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(60.dp))
    }

    /**
     * The background is applied before the padding, so the fill also covers the 28dp top and 36dp
     * bottom padding.
     */
    val noticeLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .background(AppColors.noticeBackground, RectangleShape)
                .padding(top = 28.dp, bottom = 36.dp)
        ) {
            PretendardText(
                text = "유의사항",
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        bottom = 6.dp
                    ),
                style = AppTheme.Palette.body.copy(
                    color = AppColors.noticeTitle
                ),
            )
            // Four notice lines, shown in this order, each rendered through SectionTitle.
            SectionTitle(title = "출석체크는 매일 최대 1회까지 가능합니다.")
            SectionTitle(title = "포인트는 지급일 기준 6개월 이내로 사용 가능합니다.")
            SectionTitle(title = "출석체크 이벤트는 별도의 공지 없이 당사 사정에 따라 변경되거나 조기 종료 될 수 있습니다.")
            SectionTitle(title = "이벤트 관련 문의사항은 예시몰 고객센터로 문의 부탁 드립니다.")
        }
    }
}
