/*
 * Models a server response that lists today's order windows, split into fast and today groups of
 * ShiftBean, with an error detail in meta inherited from BaseResponse. Each window is decoded from
 * JSON through kotlinx.serialization. A window can also cross Android components as a Parcel:
 * writeToParcel writes it and CREATOR rebuilds it in the same field order. Readers use camelCase
 * getters over the snake_case fields, and arrivalExpectedText picks the current or next text by
 * comparing the device clock in seconds with the window's switch time.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model.BaseResponse
import app.model.ErrorDetail

/**
 * Both properties decode from the keys data and meta. data defaults to null when absent, while
 * meta has no default, so Kotlin code constructing this class must always pass it, even as null.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.TodayInfoData")
data class TodayInfoData(

    @SerialName("data")
    val data: Data? = null,
    @SerialName("meta")
    override val meta: ErrorDetail?
) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.TodayInfoData.Data")
    data class Data(

        /**
         * 당일 하루배송상품 출고예정 정보
         */
        val fast: List<ShiftBean>? = null,

        /**
         * 당일발송 상품 정보
         */
        val today: List<ShiftBean>? = null
    )

    /**
     * Time fields default to 0 and flags to false when the JSON omits them, so an absent time and
     * a zero time decode the same.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.TodayInfoData.ShiftBean")
    data class ShiftBean(

        /**
         * 출고기준 구분
         */
        @SerialName("delivery_type")
        val delivery_type: String? = null,

        /**
         * 출고기준 구분 텍스트
         */
        @SerialName("delivery_type_name")
        val delivery_type_name: String? = null,

        @SerialName("delivery_capacity_no")
        val delivery_capacity_no: String? = null,

        @SerialName("delivery_capacity_shift_no")
        val delivery_capacity_shift_no: String? = null,

        /**
         * 출고예정텍스트
         */
        @SerialName("arrival_expected_text_type_a")
        val arrival_expected_text_type_a: String? = null,

        @SerialName("arrival_expected_text_type_b")
        val arrival_expected_text_type_b: String? = null,

        @SerialName("arrival_expected_text_type_c")
        val arrival_expected_text_type_c: String? = null,

        @SerialName("arrival_expected_text_type_d")
        val arrival_expected_text_type_d: String? = null,

        @SerialName("arrival_expected_text_type_e")
        val arrival_expected_text_type_e: String? = null,

        @SerialName("next_arrival_expected_text_type_a")
        val next_arrival_expected_text_type_a: String? = null,

        @SerialName("next_arrival_expected_text_type_b")
        val next_arrival_expected_text_type_b: String? = null,

        @SerialName("next_arrival_expected_text_type_c")
        val next_arrival_expected_text_type_c: String? = null,

        @SerialName("next_arrival_expected_text_type_d")
        val next_arrival_expected_text_type_d: String? = null,

        @SerialName("next_arrival_expected_text_type_e")
        val next_arrival_expected_text_type_e: String? = null,

        /**
         * 다음 출고예정 텍스트 노출 시각 (초 단위)
         */
        @SerialName("next_arrival_expected_text_display_time")
        val next_arrival_expected_text_display_time: Long = 0,

        /**
         * 다음 출고예정 시간 off/ON 여부
         */
        @SerialName("is_next_arrival_expected_text")
        val is_next_arrival_expected_text: Boolean = false,

        @SerialName("is_not_today_delivery")
        val is_not_today_delivery: Boolean = false,

        @SerialName("badge_type")
        val badge_type: String? = null,

        /**
         * 출고예정 시간
         */
        @SerialName("arrival_expected_time")
        val arrival_expected_time: Long = 0,

        /**
         * 노출용 시간
         */
        @SerialName("display_close_time")
        val display_close_time: Long = 0,

        /**
         * 주문 마감시간
         */
        @SerialName("close_time")
        val close_time: Long = 0,

        /**
         * 주문 마감 여부
         */
        @SerialName("is_closed")
        val is_closed: Boolean = false
    ) : Parcelable {

        /** Epoch seconds after which this window no longer takes orders. */
        val closeTime: Long
            get() = close_time

        /** Epoch seconds the countdown shows as the close. */
        val displayCloseTime: Long
            get() = display_close_time

        // Reads is_closed as sent; it is not recomputed from closeTime and the clock.
        val isClosed: Boolean
            get() = is_closed

        /** A window that is not a today delivery; the order sheet then shows no type name for it. */
        val isNotTodayDelivery: Boolean
            get() = is_not_today_delivery

        /** The window's release type and its label, and its capacity numbers, as the order sheet reads them. */
        val deliveryType: String?
            get() = delivery_type

        val deliveryTypeName: String?
            get() = delivery_type_name

        val deliveryCapacityNo: String?
            get() = delivery_capacity_no

        val deliveryCapacityShiftNo: String?
            get() = delivery_capacity_shift_no

        /**
         * 다음 출고예정 텍스트 노출 시각이 지났으면 다음 출고예정 텍스트를 사용
         */
        val arrivalExpectedText: String?
            get() = if (isNextArrivalTimeElapsed) next_arrival_expected_text_type_a else arrival_expected_text_type_a

        // True only when the switch flag is on and the switch time lies strictly before the
        // current whole second, re-evaluated on every read. With a display time of 1000, a clock
        // of 1000999 ms gives 1000 and stays false, while 1001000 ms gives 1001 and turns true.
        // With the flag on and the default 0, it is true at once.
        val isNextArrivalTimeElapsed: Boolean
            get() {
                // Integer division drops the milliseconds, so the clock is in seconds, the unit of
                // next_arrival_expected_text_display_time.
                val currentTime = System.currentTimeMillis() / 1000
                return is_next_arrival_expected_text && next_arrival_expected_text_display_time < currentTime
            }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShiftBean> = object : Parcelable.Creator<ShiftBean> {
                // Arguments are positional: fourteen strings, the display time, two flags,
                // badge_type, three times and is_closed, exactly the order writeToParcel uses.
                // Reordering either side shifts every later value. Any nonzero int comes back as
                // true.
                override fun createFromParcel(source: Parcel) = ShiftBean(
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readLong(),
                    source.readInt() != 0, source.readInt() != 0, source.readString(),
                    source.readLong(), source.readLong(), source.readLong(),
                    source.readInt() != 0
                )

                // Returns an array of null slots of the requested size, for the framework to fill.
                override fun newArray(size: Int) = arrayOfNulls<ShiftBean>(size)
            }
        }

        // Returns 0 because no field is a file descriptor.
        override fun describeContents() = 0
        // writeString keeps null, so absent strings survive the round trip as null.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(delivery_type)
            dest.writeString(delivery_type_name)
            dest.writeString(delivery_capacity_no)
            dest.writeString(delivery_capacity_shift_no)
            dest.writeString(arrival_expected_text_type_a)
            dest.writeString(arrival_expected_text_type_b)
            dest.writeString(arrival_expected_text_type_c)
            dest.writeString(arrival_expected_text_type_d)
            dest.writeString(arrival_expected_text_type_e)
            dest.writeString(next_arrival_expected_text_type_a)
            dest.writeString(next_arrival_expected_text_type_b)
            dest.writeString(next_arrival_expected_text_type_c)
            dest.writeString(next_arrival_expected_text_type_d)
            dest.writeString(next_arrival_expected_text_type_e)
            dest.writeLong(next_arrival_expected_text_display_time)
            // Booleans travel as 1 or 0 ints, since createFromParcel decodes them with != 0.
            dest.writeInt((if (is_next_arrival_expected_text) 1 else 0))
            dest.writeInt((if (is_not_today_delivery) 1 else 0))
            // badge_type sits between the flags and the times, matching its constructor position,
            // which is why CREATOR reads a string there.
            dest.writeString(badge_type)
            dest.writeLong(arrival_expected_time)
            dest.writeLong(display_close_time)
            dest.writeLong(close_time)
            dest.writeInt((if (is_closed) 1 else 0))
        }
    }
}
