/*
 * Renders the review status under an alarm entry, chosen by the reviewState code. "WR" gives a
 * write-review button, "EX" gives an expired-period label, and "CP" gives a check icon with a
 * completed label. Any other value draws nothing.
 */
package alarmlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import app.theme.AppColors
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel as PageViewModel
import brandi.response.AlarmNotification
import org.koin.androidx.compose.koinViewModel
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose3.PretendardText
import app.theme.AppTypography

object ReviewStatusSection {
    @Composable
    fun renderReviewStatus(
        myAlarmListData: AlarmNotification.MyAlarmData,
        onAction: (AlarmNotification.MyAlarmData) -> Unit,
        onSearch: () -> Unit
    ) {
        val reviewState = myAlarmListData.reviewState

        // Matching uses exact strings, so a code in another case or with extra spaces falls
        // through and draws nothing.
        when (reviewState) {
            "WR" -> {
                // The remembered source is passed to Button, so while the button is held its
                // container switches to the fixed pressed color instead of buttonBackground.
                val interactionSource = remember { MutableInteractionSource() }
                val buttonColor = if (interactionSource.collectIsPressedAsState().value) {
                    Color(0xFFE6E7E9)
                } else {
                    AppColors.buttonBackground
                }
                // 액티비티 범위의 ViewModel 인스턴스를 준비
                val viewModel: PageViewModel = koinViewModel(
                    viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner
                )

                Box(modifier = Modifier.padding(top = 16.dp)) {
                    // The click handler is built from onAction, the alarm data and onSearch. The
                    // label comes from a new ReviewCountButtonContent, invoked with the button's
                    // RowScope as this.
                    Button(
                        onClick = ReviewWriteClickAction(onAction, myAlarmListData, onSearch),
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
                        interactionSource = interactionSource,
                        content = { ReviewCountButtonContent(myAlarmListData)(this) }
                    )
                }
            }
            "EX" -> {
                // Each branch puts the same 16dp of spacing above its content.
                Box(modifier = Modifier.padding(top = 16.dp)) {
                    PretendardText(
                        text = "리뷰 작성 기간 만료",
                        color = AppColors.secondaryText,
                        style = AppTypography.label.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }
            "CP" -> {
                Box(modifier = Modifier.padding(top = 16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.ic_check_line_r),
                            contentDescription = "리뷰 작성완료"
                        )
                        // The 4dp start padding separates the label from the check icon in the
                        // vertically centered row.
                        PretendardText(
                            text = "리뷰 작성완료",
                            modifier = Modifier.padding(start = 4.dp),
                            color = AppColors.accent,
                            style = AppTypography.label.copy(fontWeight = FontWeight.Bold)
                        )
                    }
                }
            }
        }
    }
}
