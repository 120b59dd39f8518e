/*
 * Renders one cart product as a rounded 50dp row, indented 44dp from the start. The row shows an
 * icon, the product name and a button label. Clicking the label hands the product, its group and
 * the body reference to CartSubmitAction.
 */
package app.cart.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText
import cart.CartBodyReference
import modifier.clickableItem
import brandi.response.ProductPage.CartData.CartProductGroup
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import typography.AppTheme

@Composable
fun ProductItem(
    cartDataObject: CartProductGroup?,
    productData: CartProduct,
    cartBodyReference: CartBodyReference?
) {
    // The outer padding insets the row from the list edges and leaves 16dp below it before the
    // next item.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 44.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .background(
                    color = AppColors.boxBackground,
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(start = 14.dp, top = 10.dp, end = 12.dp, bottom = 10.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_default_line_blue),
                contentDescription = null,
                modifier = Modifier.padding(end = 6.dp)
            )
            // A null name shows as empty text rather than failing.
            PretendardText(
                text = productData.name ?: "",
                style = AppTheme.typography.body.copy(color = AppColors.primaryText)
            )
            // The weighted spacer takes all leftover width, pushing the button label to the end of
            // the row however long the name is.
            Spacer(modifier = Modifier.weight(1f))
            // Border and background come before padding, so they wrap the padded label rather than
            // the bare text.
            PretendardText(
                text = "담기",
                modifier = Modifier
                    .border(1.5.dp, AppColors.line, RoundedCornerShape(8.dp))
                    .background(AppColors.buttonBackground, RoundedCornerShape(8.dp))
                    .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 8.dp)
                    .align(Alignment.CenterVertically)
                    .clickableItem {
                        // The nullable group and reference are passed through unchanged; only
                        // productData is always present.
                        CartSubmitAction(
                            outputData = productData,
                            cartDataObject = cartDataObject,
                            cartBodyReference = cartBodyReference
                        )
                    },
                style = AppTheme.typography.button
            )
        }
    }
}
