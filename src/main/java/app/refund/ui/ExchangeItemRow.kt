/*
 * Draws one selectable bank entry of a picker list. It highlights the entry whose id matches the
 * current selection, with bolder text and a check icon. A tap reports the bank and then runs the
 * close action. Every entry except the last ends with a divider.
 */
package app.refund.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.theme.appTypography
import app.ui.extension.clickable as customClickable
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnBankSelectedFunction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnCloseFunction
import brandi.response.OrderRequestCancelData

/**
 * items is kept only to find the last index, so the full list must be the same one that index was
 * taken from.
 */
internal class ExchangeItemRow(
    private val item: OrderRequestCancelData.DataBean.BanksBean,
    private val selectedItem: OrderRequestCancelData.DataBean.BanksBean?,
    private val index: Int,
    private val items: List<OrderRequestCancelData.DataBean.BanksBean>,
    private val listener: OnBankSelectedFunction,
    private val actions: OnCloseFunction
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // Entries are matched by id, not by identity, so a separate instance of the selected bank
        // with the same id still shows as selected.
        val isSelected = item.id == selectedItem?.id
        // With three banks, lastIndex is 2, so only the entry at index 2 counts as last and gets
        // the spacer instead of a divider.
        val isLast = index == items.lastIndex

        // A tap anywhere in the padded column, including the divider area, first passes this bank
        // to listener and then calls actions.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .customClickable(onClick = {
                    listener(item)
                    actions()
                })
        ) {

            // A fixed 44dp height keeps every entry the same height, whether or not the check icon
            // is shown.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .height(44.dp)
            ) {
                // The weight lets the name fill the space left over, which keeps the check icon at
                // the end of the row; a null name is shown as empty text.
                PretendardText(
                    text = item.name ?: "",
                    modifier = Modifier.weight(1f),
                    style = appTypography.primary.copy(
                        color = if (isSelected) AppColors.selected else AppColors.unselected,
                        fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                    )
                )

                if (isSelected) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_check_line_r),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                }
            }

            // The last item ends with blank space instead of a divider
            if (isLast) {
                Spacer(
                    modifier = Modifier
                        .height(26.dp)
                )
            } else {
                Divider(
                    color = AppColors.divider,
                    thickness = 1.dp
                )
            }
        }
    }
}
