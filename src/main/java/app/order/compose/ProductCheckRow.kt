/*
 * Draws one tappable product row: a checked or unchecked icon, then the product summary filling
 * the rest of the width. The whole row is the click target, and the click goes to a
 * SelectionAction built from the toggle callback, the product and the checked state.
 */
package app.order.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.ui.extension.clickable as appClickable
import brandi.response.ProductListData

@Composable
fun ProductCheckRow(
    product: ProductListData.ProductDataBean,
    isChecked: Boolean,
    onToggle: SelectedProductSetFunction
) {
    Row(
        modifier = Modifier
            .appClickable(
                onClick = SelectionAction(
                    onToggle,
                    product,
                    isChecked
                )::invoke
            )
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = if (isChecked) R.drawable.enabled_selected else R.drawable.enabled_unselected),
            contentDescription = null
        )
        ProductItem(
            product = product,
            modifier = Modifier
                .padding(start = 14.dp)
                .weight(1F)
        )
    }
}
