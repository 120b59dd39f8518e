/*
 * Draws the cart header bar: on the left, a select-all toggle with a selected/selectable counter;
 * on the right, two delete buttons pushed to the end by a weighted spacer. All displayed state
 * comes from CartCountData, and taps are forwarded to the three callbacks passed in. Each delete
 * button shows disabled colors and ignores taps while its condition is false.
 */
package app.cart.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import cart.CartCountData
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as clickableItem
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun CartScreen(
    cartCountData: CartCountData,
    cartActionReference: () -> Unit,
    cartResultReference: () -> Unit,
    deleteListener: () -> Unit,
) {
    // LocalContext must be a ViewModelStoreOwner, such as a ComponentActivity; otherwise the cast
    // throws ClassCastException.
    val viewModel: MainViewModel =
        koinViewModel(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // The whole select-all group is one click target that calls cartActionReference. It covers
        // the check icon, the label and the optional help icon.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth()
                .clickableItem(onClick = { cartActionReference() }),
        ) {
            // The icon only reflects isAllSelected; what a tap actually toggles is decided by the
            // caller's callback.
            Image(
                painter = painterResource(
                    if (cartCountData.isAllSelected) R.drawable.ic_check_line_on else R.drawable.ic_check_line_off
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            // The counter shows selected over selectable, so 3 selected out of 10 selectable items
            // appends "(3/10)" to the label.
            PretendardText(
                text = "전체선택 (${cartCountData.selectedCount}/${cartCountData.selectableCount})",
                modifier = Modifier.padding(start = 6.dp),
                style = AppTheme.Palette.body.copy(color = AppColors.textPrimary),
            )
            // The help icon appears only at 180 or more cart items; 179 items shows nothing and
            // 180 shows it.
            if (cartCountData.cartItemCount >= 180) {
                Image(
                    painter = painterResource(R.drawable.ic_faq_fill_gray50),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(2.dp)
                        .clickableItem(onClick = {}),
                )
            }
        }
        // The weighted spacer absorbs all leftover width, so both delete buttons sit flush at the
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // The sold-out delete button calls cartResultReference only while isSoldProductExist is
        // true. The clip and background cover the padded pill. Because clickable comes after
        // padding, the touch area is the text inside the padding.
        PretendardText(
            text = "품절삭제",
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(
                    if (cartCountData.isSoldProductExist) AppColors.buttonBackgroundEnabled
                    else AppColors.buttonBackgroundDisabled
                )
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .clickableItem(onClick = { if (cartCountData.isSoldProductExist) cartResultReference() }),
            style = AppTheme.Palette.button.copy(
                color = if (cartCountData.isSoldProductExist) AppColors.buttonTextEnabled else AppColors.buttonTextDisabled
            ),
        )
        Spacer(modifier = Modifier.width(6.dp))
        // Computed once, so the background, text color and click guard of the selection delete
        // button always agree; zero selected items disables all three.
        val hasSelection = cartCountData.selectedCount > 0
        PretendardText(
            text = "선택삭제",
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(
                    if (hasSelection) AppColors.buttonBackgroundEnabled else AppColors.buttonBackgroundDisabled
                )
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .clickableItem(onClick = { if (hasSelection) deleteListener() }),
            style = AppTheme.Palette.button.copy(
                color = if (hasSelection) AppColors.buttonTextEnabled else AppColors.buttonTextDisabled
            ),
        )
    }
}
