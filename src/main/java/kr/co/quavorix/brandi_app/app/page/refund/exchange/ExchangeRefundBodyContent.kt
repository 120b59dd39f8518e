/*
 * Places the screen's own composed content inside a Box padded by the scaffold's inner padding, so
 * the body stays clear of the surrounding bars.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ExchangeRefundBodyContent(screen: ExchangeRefundScreen, innerPadding: PaddingValues) {
    Box(
        modifier = Modifier
            .padding(innerPadding)
    ) {
        screen.composeContent()
    }
}
