/*
 * Shows a multi-line warning above a ChoiceButton row and routes the two choices to the caller:
 * the unfilled left button calls onBack and the right button calls onDeliveryInfo.
 */
package app.refund.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.unit.textSp
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnBackFunction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnDeliveryInfoFunction

@Composable
fun PendingShipmentDialog(onBack: OnBackFunction, onDeliveryInfo: OnDeliveryInfoFunction) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The explicit newlines set the line breaks, and a 25sp line height spaces them.
        PretendardText(
            "아직 배송이 완료되지 않은 상품이에요.\n발송된 상품은 취소가 불가하며\n교환/환불요청 시 배송비가 발생될 수 있어요.\n그래도 계속 진행할까요?",
            style = AppTypography.bodyLarge.copy(color = AppColors.bodyText),
            lineHeight = 25.textSp,
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 4.dp)
        )
        // selected keeps its default of true, so the right button always uses the primary color
        // and always responds to taps.
        ChoiceButton(
            text = "아니요",
            buttonText = "진행하기",
            filled = false,
            onFirstClick = { onBack() },
            onSecondClick = { onDeliveryInfo() }
        )
    }
}
