package app.compose.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.main.tracking.NumberState
import app.navigation.PbNavigationEvent
import app.ui.compose3.PretendardText
import app.ui.extension.clickable

/**
 * The member header of the payback store list, as the hand-lowered summary card in this package
 * lays it out: a yellow card with today's visit mission (when the member's mileage data is
 * loaded), then a row with the daily-mission notice and the coupon shop and notification buttons. The notification button shows
 * only while [alarmVisible] is true; it asks the store list to offer the visit-mission
 * notifications (DismissAllAction, which the store list fragment answers with its dialog, as
 * ActionCallback's kind 1 does).
 *
 * The mission counts come from the mileage data as the home screen's visit stamp reads them:
 * total_visit_count visits done and today_visit_count still open; the mission is complete when
 * none is open.
 */
class VisitSummaryCard(
    /** The main view model's NumberState. */
    private val summaryState: State<Any?>,
    private val alarmVisible: MutableState<Boolean>,
    private val owner: FilterViewModel,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val textColor = Color(0xFF202429)
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 14.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color(0xFFFFED22), RoundedCornerShape(12.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start,
        ) {
            val mission = (summaryState.value as NumberState).usersMileageData
            if (mission != null) {
                val completedCount = mission.totalVisitCount
                val totalCount = completedCount + mission.todayVisitCount
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Color(0xFFFFFFFF), RoundedCornerShape(10.dp))
                        .padding(horizontal = 16.dp, vertical = 13.dp),
                ) {
                    PretendardText(
                        if (completedCount == totalCount) "오늘 방문미션 완료 \uD83D\uDE0E" else "오늘 방문미션 받기",
                        modifier = Modifier.align(Alignment.CenterStart),
                        style = TextStyle(color = textColor, fontSize = 15.sp, fontWeight = FontWeight(700)),
                    )
                    // The done count takes the count's own colour; "/total" is drawn in the text colour.
                    PretendardText(
                        buildAnnotatedString {
                            append(completedCount.toString())
                            withStyle(SpanStyle(color = textColor)) {
                                append("/$totalCount")
                            }
                        },
                        modifier = Modifier.align(Alignment.CenterEnd),
                        style = TextStyle(
                            color = Color(0xFFFC6D51),
                            fontSize = 20.sp,
                            fontWeight = FontWeight(700),
                            lineHeight = 28.sp,
                        ),
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PretendardText(
                    "매일 08시에 새로운 미션이\n시작됩니다.",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .weight(1f),
                    style = TextStyle(
                        color = textColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(400),
                        letterSpacing = 0.sp,
                        lineHeight = 14.sp,
                    ),
                )
                Row(
                    modifier = Modifier
                        .height(30.dp)
                        .wrapContentWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
                    verticalAlignment = Alignment.Top,
                ) {
                    val openCouponShop = remember { { PbNavigationEvent.PbHomeEvent.navigate() } }
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(Color(0xFFFFFFFF), RoundedCornerShape(99.dp))
                            .padding(horizontal = 8.dp)
                            .clickable(onClick = openCouponShop),
                    ) {
                        PretendardText(
                            "쿠폰샵",
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyle(color = textColor, fontSize = 12.sp, fontWeight = FontWeight(700)),
                        )
                    }
                    // The notification button swaps the coupon button's colours.
                    if (alarmVisible.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .background(textColor, RoundedCornerShape(99.dp))
                                .padding(horizontal = 8.dp)
                                .clickable(onClick = {
                                    owner.viewModel.sendEvent(SearchAction.DismissAction.DismissAllAction)
                                }),
                        ) {
                            PretendardText(
                                "알림받기",
                                modifier = Modifier.align(Alignment.Center),
                                style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp, fontWeight = FontWeight(700)),
                            )
                        }
                    }
                }
            }
        }
    }
}
