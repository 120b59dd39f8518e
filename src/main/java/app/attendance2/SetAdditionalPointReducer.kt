package app.attendance2

import app.base.ui.PagerScreenEvent
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceEvent

/**
 * 이벤트의 스탬프 데이터에 추가 포인트를 설정
 */
internal fun setAdditionalPoint(event: PagerScreenEvent, additionalPoint: Int): StampData.() -> StampData = {
    (event as AttendanceEvent.SetStampData).stampData.apply { this.additionalPoint = additionalPoint }
}
