/*
 * Renders one alarm entry's body: an optional product or order line, the alarm message as HTML,
 * and an optional product thumbnail. The text column takes the remaining row width through weight,
 * and the thumbnail sits to its right only when an image URL exists. Tapping the thumbnail runs
 * MyAlarmClickAction, which hands the product item to onSelect and then calls onSearch.
 */
package alarmlist

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.brandicorp.brandi3.R
import android.widget.TextView
import app.ui.PriceFormatter
import coil.compose.AsyncImage
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.layout.ContentScale
import component.ClickableOverlayBox
import brandi.response.AlarmNotification
import app.ui.compose3.PretendardText
import app.theme.AppTypography

object ReviewInfoSection {
    @Composable
    fun renderReviewInfo(
        myAlarmListData: AlarmNotification.MyAlarmData,
        onSelect: (AlarmNotification.MyAlarmData.PrdItemData) -> Unit,
        onSearch: () -> Unit
    ) {
        val orderNo = myAlarmListData.orderNo
        val prdItemData = myAlarmListData.prdItemData

        Row(modifier = Modifier.padding(top = 10.dp)) {
            Column(modifier = Modifier.weight(1f)) {
                // The info line is skipped whenever orderInfoType is 0; any other value lets it be
                // shown.
                if (myAlarmListData.orderInfoType != 0) {
                    // 상품 정보가 있으면 상품 정보를, 없으면 주문번호를 표시
                    val infoText = when {
                        // The product name wins over the order number: with name null and orderNo
                        // "123" the text is "주문번호 : 123", and when both are null or empty the
                        // result is null.
                        !prdItemData?.name.isNullOrEmpty() -> prdItemData?.name ?: ""
                        !orderNo.isNullOrEmpty() -> "주문번호 : $orderNo"
                        else -> null
                    }

                    // A null infoText emits nothing, so its 6dp bottom padding is not applied
                    // either.
                    if (infoText != null) {
                        PretendardText(
                            text = infoText,
                            modifier = Modifier.padding(bottom = 6.dp),
                            color = colorResource(R.color.gray60),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.caption
                        )
                    }
                }
                // The alarm's message, as HTML text. The factory runs only once; the update
                // block sets the text again whenever myAlarmListData changes.
                AndroidView(
                    factory = { context -> TextView(context) },
                    update = { view -> view.text = PriceFormatter.toHtml(myAlarmListData.message) }
                )
            }

            // Remembered so the same source survives recomposition; overlayColor reads its pressed
            // state, and the same source is passed to ClickableOverlayBox.
            val interactionSource = remember { MutableInteractionSource() }
            val overlayColor = if (interactionSource.collectIsPressedAsState().value) {
                // Compose reads this value as ARGB, so it is a partly transparent white shown only
                // while pressed.
                Color(0x4DFFFFFF)
            } else {
                Color.Transparent
            }

            // The thumbnail and its click target exist only for a non-empty imageUrl, so entries
            // without an image offer no way to call onSelect from this section.
            if (!prdItemData?.imageUrl.isNullOrEmpty()) {
                Box(modifier = Modifier.padding(start = 12.dp)) {
                    // Arguments are positional: the image content, an 80dp square clipped to 8dp
                    // rounded corners, the overlay color, the shared interaction source, and the
                    // click action.
                    ClickableOverlayBox(
                        {
                            AsyncImage(
                                model = prdItemData?.imageUrl,
                                contentDescription = "상품 이미지",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        },
                        Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        overlayColor,
                        interactionSource,
                        MyAlarmClickAction(myAlarmListData, onSelect, onSearch)
                    )
                }
            }
        }
    }
}
