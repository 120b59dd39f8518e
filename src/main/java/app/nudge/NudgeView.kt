/*
 * Renders a right-aligned pair of pill chips for a nudge, one offering other items of its
 * displayName and one asking the app to find them. Each chip keeps its own press state in a
 * remembered MutableInteractionSource and recolours while held. Both clicks call logNudge before
 * passing nudgeType to onAction or onDismiss, and isClicked darkens and disables the second chip.
 */
package app.nudge

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import app.ui.extension.interactionClickable
import app.dialog.filter.NudgeType
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.theme.AppColors
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel
import androidx.compose.ui.text.font.FontWeight
import app.search.result.ProductClickAdapter
import app.search.result.SeatAllowedAction
import app.theme.AppTheme
import app.ui.compose3.PretendardText

@Composable
fun showNudge(
    nudgeType: NudgeType,
    isClicked: Boolean,
    onAction: SeatAllowedAction,
    onDismiss: ProductClickAdapter,
) {
    // The Context is cast to ViewModelStoreOwner, so a host context that is not one throws
    // ClassCastException; MainViewModel comes from that owner's store.
    val viewModel = koinViewModel<MainViewModel>(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)

    val interactionSource = remember { MutableInteractionSource() }
    // Only the left chip uses this source, so pressing it greys its own background and leaves the
    // right chip unchanged.
    val backgroundColor =
        if (interactionSource.collectIsPressedAsState().value) Color(0xFFE6E7E9) else AppColors.surfaceLight
    val actionInteractionSource = remember { MutableInteractionSource() }
    val actionPressed = actionInteractionSource.collectIsPressedAsState()
    // Pressed wins over isClicked, so holding a clicked chip still shows the pressed colour.
    val actionBackgroundColor =
        when {
            actionPressed.value -> Color(0xFF16191D)
            isClicked -> AppColors.contentStrong
            else -> AppColors.buttonDefault
        }

    // With both chips aligned to the end, a row too narrow for both wraps the second chip onto a
    // new line, still right-aligned.
    FlowRow(
        modifier = Modifier.padding(start = 20.dp, top = 22.dp, end = 20.dp).fillMaxWidth(),
        mainAxisAlignment = FlowMainAxisAlignment.End,
        crossAxisAlignment = FlowCrossAxisAlignment.End,
    ) {
        // The outer 4dp vertical padding sits outside the background, leaving a gap around the
        // grey pill; the later padding is its content inset.
        Row(
            modifier = Modifier
                .interactionClickable(
                    interactionSource = interactionSource,
                    onClick = {
                        logNudge(viewModel, nudgeType, "클릭")
                        onAction.invoke(nudgeType, true)
                    },
                )
                .padding(vertical = 4.dp)
                .background(backgroundColor, CircleShape)
                .padding(horizontal = 16.dp, vertical = 15.dp),
        ) {
            PretendardText(
                text = "다른 ${nudgeType.displayName}도 볼래요",
                style = AppTheme.typography.body.copy(color = AppColors.contentStrong, fontWeight = FontWeight.Bold),
            )
        }
        // Padding comes before the click handler here, so the 8dp gap from the left chip is not
        // clickable.
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 4.dp, bottom = 4.dp)
                .interactionClickable(
                    disabled = isClicked,
                    interactionSource = actionInteractionSource,
                    onClick = {
                        logNudge(viewModel, nudgeType, "클릭")
                        onDismiss.invoke(nudgeType)
                    },
                )
                .background(actionBackgroundColor, CircleShape)
                .padding(horizontal = 16.dp, vertical = 15.dp),
        ) {
            // Text turns translucent white while pressed, over the darker pressed background.
            PretendardText(
                text = "찾아주세요!",
                style = AppTheme.typography.body.copy(
                    color = if (actionPressed.value) Color(0x99FFFFFF) else AppColors.textOnDark,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
    }
}

/**
 * Puts the nudge's logName into a new JSONObject; both chips call it with "클릭".
 */
fun logNudge(
    viewModel: MainViewModel,
    nudgeType: NudgeType,
    target: String,
) {
    // log 데이터
    JSONObject().put("넛지 구분", nudgeType.logName)
}
