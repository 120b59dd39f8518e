package app.order.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import analytics.payback.NavItem
import app.theme.AppColors
import app.compose.lambda.TitleText
import app.ui.extension.clickable as clickableItem
import com.brandicorp.brandi3.R

/** The fixed pieces of the sold-out edit screen: its top bar's title and close button, and the list's gaps. */
object SoldOutComposables {
    /** The page's name ("품절 편집") at the start of the top bar; a missing name is drawn empty. */
    @Composable
    fun EditTitle() {
        TitleText(titleText = NavItem.SoldOutEdit.title ?: "")
    }

    /** The close icon of the top bar; a tap leaves the screen as the back key does. */
    @Composable
    fun CloseButton(screen: SoldOutEditComposeScreen) {
        Image(
            painter = painterResource(R.drawable.ic_close_line_r),
            contentDescription = "닫기 버튼",
            modifier = Modifier.clickableItem(onClick = { screen.onBack() }),
        )
    }

    /** The gap between the list's header and its first product. */
    @Composable
    fun Spacer() {
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(AppColors.dividerBackground, RectangleShape)
        )
    }

    /** The space after the last product, so it can be scrolled clear of the screen's edge. */
    @Composable
    fun PlaceHolder() {
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
        )
    }
}
