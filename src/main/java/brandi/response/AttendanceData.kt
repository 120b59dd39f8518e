package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's attendance (stamp) card for this month: the days stamped, the benefits per number of
 * days, the extra points by date and the past months. JSON keys are snake_case.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AttendanceData")
class AttendanceData(
    val data: DataBean? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AttendanceData.DataBean")
    data class DataBean(
        @SerialName("number_of_days")
        val numberOfDays: Int = 0,
        @SerialName("number_of_attendance")
        val numberOfAttendance: Int = 0,
        @SerialName("is_today_attendance")
        @JvmField val isTodayAttendance: Boolean = false,
        @SerialName("received_point")
        val receivedPoint: Int = 0,
        @JvmField val benefits: List<Benefit> = emptyList(),
        @SerialName("additional_benefits")
        val additionalBenefits: List<AdditionalBenefit>? = null,
        @SerialName("attendance_history")
        val attendanceHistory: List<AttendanceHistoryData> = emptyList(),
        @SerialName("forecast_info")
        val forecastInfo: model.ForecastInfo? = null,
    )

    /** What the card gives once [frequency] days are stamped, or on [day] of the month. */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AttendanceData.Benefit")
    data class Benefit(
        @JvmField val frequency: Int = 0,
        val day: Int = 0,
        val title: String? = null,
        val point: Int = 0,
    )

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AttendanceData.AdditionalBenefit")
    data class AdditionalBenefit(
        @SerialName("additional_point_date")
        val additionalPointDate: String? = null,
        val point: Int = 0,
    )

    /** One past month of attendance and the points it gave. */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AttendanceData.AttendanceHistoryData")
    data class AttendanceHistoryData(
        val month: Int = 0,
        val point: Int = 0,
    )
}
