/*
 * Renders the order-cancel refund sections: a headline from the total_title entry, then a rounded
 * box listing the entries in list order. Each entry's key chooses its layout: plain rows, rows
 * with an icon that call back into openDeliveryInfoRef, grey two-column rows or info messages,
 * with dividers setting groups apart.
 */
package app.refund.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.refund2.OpenDeliveryInfoRef
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import brandi.response.OrderRequestCancelData.DataBean.Section1Bean
import com.brandicorp.brandi3.R

/**
 * Section1 섹션 리스트 렌더링
 * - key 분기에 따라 각각 다른 컴포넌트 재사용
 */
@Composable
fun SectionListContent(sectionList: List<Section1Bean>, openDeliveryInfoRef: OpenDeliveryInfoRef) {
    val items = sectionList
    // Only the first total_title entry becomes the headline; if none exists the headline is
    // skipped and the box still renders.
    val main = items.find { it.key == "total_title" }
    main?.let {
        ColoredTextContent(data = it)
    }
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp,bottom = 10.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.sectionBackground)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every entry is visited, so total_title and any unknown key match no branch and add
        // nothing inside the box; repeated keys render repeatedly.
        sectionList.forEach {
            val key = it.key
            // A missing title becomes an empty label, while text stays nullable and is passed on
            // as is.
            val title = it.title ?: ""
            val text = it.text
            when (key) {
                "default_title" -> {
                    DropdownField(
                        label = title,
                        value = text,
                        onClick = null,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                }
                "toggle_title1" -> {
                    Divider(
                        modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                        thickness = 1.dp,
                        color = AppColors.line
                    )
                    // The count argument receives a drawable resource id here, and a tap calls
                    // onToggleTitle1Click on openDeliveryInfoRef.
                    DropdownField(
                        label = title,
                        value = text,
                        count = R.drawable.ic_faq_fill_s_g40,
                        onClick = { openDeliveryInfoRef.onToggleTitle1Click() },
                    )
                }
                "toggle_title2" -> {
                    // No thickness is given here, so this divider uses Divider's default
                    // thickness, unlike the 1.dp ones in the other branches.
                    Divider(
                        modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                        color = AppColors.line
                    )
                    // Same as toggle_title1 but with 8.dp bottom spacing and the
                    // onToggleTitle2Click callback.
                    DropdownField(
                        label = title,
                        value = text,
                        count = R.drawable.ic_faq_fill_s_g40,
                        modifier = Modifier.padding(bottom = 8.dp),
                        onClick = { openDeliveryInfoRef.onToggleTitle2Click() },
                    )
                }
                "bold_title" -> {
                    Divider(
                        modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                        thickness = 1.dp,
                        color = AppColors.line
                    )
                    // SpaceBetween pins the title to the left edge and the text to the right edge,
                    // both in grey body style.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        PretendardText(
                            text = title,
                            style = AppTheme.Palette.body.copy(color = AppColors.grey)
                        )
                        PretendardText(
                            text = text ?: "",
                            style = AppTheme.Palette.body.copy(color = AppColors.grey)
                        )
                    }
                }
                "default_text1" -> {
                    InfoMessageContent(title = title,subtitle=text)
                }
                "default_text2" -> {
                    // default_text2 differs from default_text1 only by an 8.dp top gap.
                    InfoMessageContent(title = title,subtitle=text,modifier = Modifier.padding(top = 8.dp))
                }
            }
        }
    }
}
