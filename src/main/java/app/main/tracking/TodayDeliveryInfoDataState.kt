package app.main.tracking

import app.base.ui.StateRenderer
import brandi.response.TodayDeliveryData
import brandi.response.TodayInfoData

/**
 * 오늘 배송 정보 상태
 */
data class TodayDeliveryInfoDataState (
    val todayDeliveryInfoData : TodayDeliveryData = TodayDeliveryData(null),
    val fastList : List<TodayInfoData.ShiftBean> =  listOf(),
    val todayList : List<TodayInfoData.ShiftBean> =  listOf(),
): StateRenderer
