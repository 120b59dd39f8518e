/*
 * Renders the body of a bank picker: a header row with a fixed title and a close icon, then a
 * scrolling list of fixed height with one radio row per bank. No selection state is kept here. The
 * caller passes selectedItem, and a row is marked when it equals that item, so the mark moves only
 * after the caller updates selectedItem. Tapping a row reports the bank through onItemClick and
 * then calls onButtonClick, which is the same callback the close icon uses.
 */
package app.refund.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnBankSelectedFunction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnCloseFunction
import brandi.response.OrderRequestCancelData.DataBean.BanksBean
import app.theme.AppColors
import app.theme.AppTypography

/**
 * Rows appear in the order of bankList. An empty list leaves the list area blank at its full
 * height.
 */
@Composable
internal fun BankSelectContent(
    bankList: List<BanksBean>,
    selectedItem: BanksBean,
    onItemClick: OnBankSelectedFunction,
    onButtonClick: OnCloseFunction
) {
    Column(
        modifier = Modifier
    ) {
        // header: title and close icon
        Row(
            modifier = Modifier
                .height(62.dp)
                .padding(start = 20.dp, top = 24.dp, end = 20.dp)
        ) {
            // weight(1f) gives the title all the row width the icon does not use, which pushes the
            // icon to the end of the row.
            PretendardText(
                text = "은행 선택",
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 13.dp),
                style = AppTypography.title.copy(color = AppColors.TextPrimary)
            )
            Image(
                painter = painterResource(R.drawable.ic_close_line_r),
                contentDescription = "",
                modifier = Modifier.noRippleClickable {
                    onButtonClick()
                }
            )
        }
        // bank list
        LazyColumn(
            modifier = Modifier.height(375.dp)
        ) {
            items(bankList) { bank ->
                RadioOptionItemContent(
                    modifier = Modifier.noRippleClickable {
                        // The bank is handed over before the close callback runs, so the caller
                        // already has the new choice when it closes.
                        onItemClick(bank)
                        onButtonClick()
                    },
                    enabled = bank == selectedItem,
                    text = bank.name.orEmpty()
                )
            }
        }
    }
}
