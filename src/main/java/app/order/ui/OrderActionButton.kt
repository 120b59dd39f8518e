/*
 * Renders one order action button whose label, fill and text color are chosen from a
 * case-insensitive buttonType string, then passes every input it received, unchanged, to onAction
 * on tap. The label is plain text, or a multi-styled annotated string for the cancel-disabled and
 * review types. Which one is drawn depends on whether the plain title stayed empty. A shared
 * interaction source drives both the no-ripple click and the pressed tint and fade.
 */
package app.order.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brandi.response.DeliveryDetailUiState
import app.delivery.SubmitFunctionReference
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import brandi.response.DeliveryListData
import brandi.response.BookMarkRoute

@Composable
fun OrderActionButton(
    modifier: Modifier,
    buttonType: String,
    isOrderCancel: Boolean,
    isCoupon: Boolean,
    allCancelText: String,
    dataEntity: DeliveryListData.DataEntity,
    seller: BookMarkRoute.Seller,
    orderDetailsEntity: DeliveryDetailUiState.FieldStyle.FieldColors,
    onAction: SubmitFunctionReference
) {

    // These are plain locals, recomputed from the parameters on every composition. The branches
    // below fill in at most one of buttonTitle or annotatedTitle.
    var buttonTitle = ""
    var annotatedTitle = AnnotatedString("")
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Chat inquiry without any chat contact is shown greyed out
    var isDisabled = false
    // Filled buttons use the primary color as background and white text
    var isFilled = false

    // Types are checked in order with ignoreCase, so "Cancel" and "cancel" match alike. A type
    // that matches no branch leaves both titles empty and falls through to the annotated branch,
    // drawing an empty label on the secondary background that still reports taps.
    if (buttonType.equals("product_inquiry", ignoreCase = true)) {
        if (isOrderCancel) {
            buttonTitle = "채팅문의"
            // Disabled only when the seller's chat id and chat URL are both null or empty. This
            // changes only the text color; the button still calls onAction.
            isDisabled = seller.chatId.isNullOrEmpty() && seller.chatUrl.isNullOrEmpty()
        } else {
            buttonTitle = "상품문의"
        }
    } else if (buttonType.equals("telephone", ignoreCase = true)) {
        buttonTitle = "전화문의"
    } else if (buttonType.equals("cancel", ignoreCase = true)) {
        buttonTitle = "주문취소"
    } else if (buttonType.equals("cancel-withdrawal", ignoreCase = true)) {
        buttonTitle = "주문취소철회"
        isFilled = true
    } else if (buttonType.equals("cancel-disabled", ignoreCase = true)) {
        // The first line has no color in its span, so it takes the style's text color. The second
        // line is smaller and uses the secondary text color.
        annotatedTitle = buildAnnotatedString {
            withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)) {
                append("주문취소\n")
            }
            withStyle(SpanStyle(color = AppColors.textSecondary, fontSize = 10.sp)) {
                append(orderDetailsEntity.cancelDisabledMessage.toString())
            }
        }
    } else if (buttonType.equals("delivery", ignoreCase = true)) {
        buttonTitle = "배송조회"
        isFilled = true
    } else if (buttonType.equals("refund", ignoreCase = true)) {
        buttonTitle = "교환/환불"
    } else if (buttonType.equals("refund-detail", ignoreCase = true)) {
        buttonTitle = "교환/환불상세"
    } else if (buttonType.equals("exchange-withdrawal", ignoreCase = true)) {
        buttonTitle = "교환요청철회"
        isFilled = true
    } else if (buttonType.equals("confirm", ignoreCase = true)) {
        buttonTitle = "구매확정"
        isFilled = true
    } else if (buttonType.equals("review", ignoreCase = true)) {
        // Each span sets white explicitly. For example, a reviewRewardPoint of 500 reads as three
        // runs, with 500원 in semibold in the middle.
        annotatedTitle = buildAnnotatedString {
            withStyle(SpanStyle(color = Color.White, fontSize = 14.sp)) {
                append("리뷰쓰고 최대 ")
            }
            withStyle(SpanStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)) {
                append("${orderDetailsEntity.reviewRewardPoint}원")
            }
            withStyle(SpanStyle(color = Color.White, fontSize = 14.sp)) {
                append("받기")
            }
        }
        isFilled = true
    }

    val mainBackgroundColor = if (isFilled) AppColors.buttonPrimary else AppColors.buttonSecondary
    // Disabled takes precedence over filled when picking the text color. Only the product_inquiry
    // branch can set isDisabled, and that branch never sets isFilled.
    val textColor = if (isDisabled) {
        Color(0xFF9E9E9E)
    } else if (isFilled) {
        Color.White
    } else {
        AppColors.buttonPrimary
    }
    // This tint is drawn after the clickable and over the base color, so a press lays a light
    // translucent layer on top. The earlier clip keeps it inside the rounded corners.
    val pressedColor = if (isPressed) Color(0x0D000000) else Color.Transparent

    Row(
        modifier = modifier
            .height(36.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(mainBackgroundColor)
            .noRippleClickable(
                interactionSource = interactionSource,
                onClick = {
                    onAction(buttonType, isOrderCancel, isCoupon, allCancelText, dataEntity, seller, orderDetailsEntity)
                }
            )
            .background(pressedColor),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty plain title selects the annotated path. That path uses the smaller button style
        // and keeps each span's own sizes and colors.
        if (buttonTitle.length > 0) {
            PretendardText(
                text = buttonTitle,
                modifier = Modifier.wrapContentSize().alpha(if (isPressed) 0.7f else 1.0f),
                style = AppTypography.button.copy(
                    color = textColor,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            )
        } else {
            PretendardText(
                text = annotatedTitle,
                modifier = Modifier.wrapContentSize().alpha(if (isPressed) 0.7f else 1.0f),
                style = AppTypography.buttonSmall.copy(
                    color = textColor,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
