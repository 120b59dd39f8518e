/*
 * Composes one attendance list item by reading the attendance flags and the two offsets, then
 * handing CoinTossCard a set of callbacks. The callbacks change no state directly and only send
 * AttendanceEvent messages to viewModel.viewModel. Tapping to attend branches on login state. The
 * stamp callbacks either report a measured on-screen centre or reset it, and the animation
 * callback forwards the chosen RewardType.
 */
package app.attendance2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset
import app.attendance.CoinTossCard
import app.dialog.TitlePopupImageDialog
import app.navigation.DialogEvent
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceEvent
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceScreen
import brandi.response.AttendanceData
import storedetail.BundleResultHandler

class AttendanceItemContent(
    val uiState: AttendanceData.DataBean,
    val viewModel: AttendanceScreen,
    val flows: AttendanceState,
    val startOffset: MutableState<Int>,
    val endOffset: MutableState<Int>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        run {
            val isTodayAttendance =
                flows.isTodayAttendance.resolveValue(viewModel)
            // The coin flag is true only when the stored animation type is exactly
            // RewardType.COIN, so NONE and any other type both give false.
            val isCoinAnimation =
                flows.playAnimationType.resolveValue(viewModel) == RewardType.COIN
            val numberOfAttendance =
                flows.numberOfAttendance.resolveValue(viewModel)
            // Reading .value inside this composable makes the item recompose whenever either
            // MutableState changes; CoinTossCard itself gets plain Ints.
            val currentOffset = startOffset.value
            val endOffset = this.endOffset.value
            val attendanceClick = CheckAttendanceFunction {
                // Only logged-in users send RefreshEvent; anyone else gets the image dialog event
                // instead, and its result is passed to BundleResultHandler(1).
                if (!viewModel.viewModel.isLoggedIn()) {
                    DialogEvent.GoToTitlePopupImageDialogEvent(
                        TitlePopupImageDialog.TitlePopupImageData("",
                            R.drawable.img_attendance,
                            "가입하기",
                            false,
                            "괜찮아요",
                            "회원이 되면 출석체크\n포인트를 드려요.\n" +
                                    "지금 가입하고 혜택을 받아보세요!"),
                        { BundleResultHandler(1)(it) }
                    ).dispatch()
                } else {
                    viewModel.viewModel.sendEvent(AttendanceEvent.RefreshEvent)
                }
            }
            val setStampData = SetStampDataFunction { isTodayAttendance, e, pointText ->
                val visibleBounds = e.findRootCoordinates().localBoundingBoxOf(e, true)
                val size = e.size
                val width = size.width
                val height = size.height
                // A position is derived from the element origin plus half its size only when the
                // visible bounds equal (width, height) exactly. Any other size sends (0, 0).
                val locationOffset =
                    if (visibleBounds.width == width.toFloat() && visibleBounds.height == height.toFloat()) {
                        // Example: a fully visible element 101 wide and 40 high at root position
                        // (20.7, 300.0) gives 20.7 + 50 = 70.7 and 300 + 20 = 320, stored as (70,
                        // 320), because width / 2 is integer division and toInt truncates.
                        IntOffset(
                            (e.positionInRoot().x + width / 2).toInt(),
                            (e.positionInRoot().y + height / 2).toInt()
                        )
                    } else {
                        IntOffset(
                           0,
                           0
                        )
                    }
                viewModel.viewModel.sendEvent(AttendanceEvent.SetStampData(isTodayAttendance,
                        StampData(centerOffset= locationOffset,size=size,pointText=pointText)))
            }
            // A default StampData is sent for both true and false, so whichever slot each flag
            // value selects is emptied, true first.
            val clearStampData = ClearStampDataFunction {
                viewModel.viewModel.sendEvent(AttendanceEvent.SetStampData(true,StampData()))
                viewModel.viewModel.sendEvent(AttendanceEvent.SetStampData(false, StampData()))
            }
            val setAnimation = PlayAnimationFunction { isCoin: RewardType ->
                viewModel.viewModel.sendEvent(AttendanceEvent.PlayAnimation(isCoin))
            }
            // The arguments are positional, so their order must match CoinTossCard's parameter
            // order.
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
            )
        }
    }
}
