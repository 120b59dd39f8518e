package app.attendance2

import app.attendance.CoinTossCard
import app.dialog.TitlePopupImageDialog
import app.navigation.DialogEvent
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceEvent
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceScreen
import brandi.response.AttendanceData
import storedetail.BundleResultHandler

/**
 * Builds one CoinTossCard from the shared attendance state. The offsets are read on each pass, so
 * the card gets their current values.
 */
class AttendanceItemContent(
    val uiState: AttendanceData.DataBean,
    val viewModel: AttendanceScreen,
    val flows: AttendanceState,
    val startOffset: u0.g1_2<Int>,
    val endOffset: u0.g1_2<Int>,
) : zm.n_2 {
    override fun d(a: Any?, b: Any?, c: Any?): Any? {
        a as g0.d_2
        val composer = b as u0.k_2
        // The third argument must be numeric. The other two are cast to fixed types and throw on a
        // mismatch.
        val changed = (c as Number).toInt()
        // Skip the item when the composer reports nothing to recompose
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            val isTodayAttendance =
                flows.isTodayAttendance.valueOf(viewModel)
            val isCoinAnimation =
                flows.playAnimationType.valueOf(viewModel) == PLAY_TYPE.COIN
            val numberOfAttendance =
                flows.numberOfAttendance.valueOf(viewModel)
            val currentOffset = startOffset.value
            val endOffset = this.endOffset.value
            val attendanceClick = {
                if (viewModel.viewModel.isLoggedIn()) {
                    DialogEvent.GoToTitlePopupImageDialogEvent(
                        TitlePopupImageDialog.TitlePopupImageData("",
                            R.drawable.img_attendance,
                            "가입하기",
                            false,
                            "괜찮아요",
                            "회원이 되면 출석체크\n포인트를 드려요.\n" +
                                    "지금 가입하고 혜택을 받아보세요!"),
                        BundleResultHandler(1)
                    ).dispatch()
                } else {
                    viewModel.viewModel.sendEvent(AttendanceEvent.RefreshEvent)
                }
            }
            val setStampData = zm.n_2 { isTodayAttendance: Any?, e: Any?, pointText: Any? ->
                val isTodayAttendance =isTodayAttendance as Boolean
                e as a2.q_2
                pointText as String
                val eventOffset = a2.r_2.d(e).g(e, true)
                val centerOffset = c2.g0_2.a(eventOffset.d(), eventOffset.c())
                val size = e.a()
                // Width sits in the upper 32 bits and height in the lower 32. For example, 300×120
                // is packed as (300 shl 32) or 120.
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                val centerX = m1.h_2.d(centerOffset)
                val centerY = m1.h_2.b(centerOffset)
                // A position is derived from the element origin plus half its size only when the
                // centre equals (width, height) exactly. Any other centre sends (0, 0).
                val locationOffset =
                    if (centerX == width.toFloat() && centerY == height.toFloat()) {
                        s00.c_2.a(
                            (m1.d_2.d(a2.r_2.e(e)) + width / 2).toInt(),
                            (m1.d_2.e(a2.r_2.e(e)) + height / 2).toInt()
                        )
                    } else {
                        s00.c_2.a(
                           0,
                           0
                        )
                    }
                viewModel.viewModel.sendEvent(AttendanceEvent.SetStampData(isTodayAttendance,
                        StampData(centerOffset= locationOffset,size=size,pointText=pointText)))
            }
            // Resets both the today and the non-today stamp slots, so neither keeps stale data.
            val clearStampData = {
                viewModel.viewModel.sendEvent(AttendanceEvent.SetStampData(true,StampData()))
                viewModel.viewModel.sendEvent(AttendanceEvent.SetStampData(false, StampData()))
            }
            val setAnimation = { isCoin: PLAY_TYPE ->
                viewModel.viewModel.sendEvent(AttendanceEvent.PlayAnimation(isCoin))
            }
            CoinTossCard(
                uiState,
                isTodayAttendance,
                isCoinAnimation,
                numberOfAttendance,
                currentOffset,
                endOffset,
                attendanceClick,
                setStampData,
                clearStampData,
                setAnimation,
                composer,
                AttendanceData.DataBean.STABILITY
            )
        }
        // Always returns Unit; the card is the only output.
        return Unit
    }
}
