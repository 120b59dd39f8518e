/*
 * Adapts StampPage to a per-page composable lambda on the q_2 receiver. Each page index is
 * forwarded with the fixed benefits, day count, today index, period flag and click handler, so
 * only pageIndex differs between pages.
 */
package app.attendance

import androidx.compose.runtime.Composable
import gd.q_2
import brandi.response.AttendanceData
import app.attendance2.SetStampDataFunction

// 특정 페이지의 스탬프 데이터를 바탕으로 스탬프 페이지를 구성하는 클래스
class StampPagerContent(
    private val data: AttendanceData.DataBean,
    private val todayStampIndex: Int,
    private val isPeriod: Boolean,
    private val onStampClick: SetStampDataFunction
) : @Composable q_2.(Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: q_2, pageIndex: Int) {
        StampPage(
            data = data.benefits,

            pageIndex = pageIndex,
            todayIndex = todayStampIndex,
            numberOfDays = data.numberOfDays,
            isPeriod = isPeriod,
            onIntent = onStampClick,
        )
    }
}
