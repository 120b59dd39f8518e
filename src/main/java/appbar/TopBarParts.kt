package appbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.lambda.TitleText
import com.brandicorp.brandi3.R

/**
 * The top bar's back arrow. It takes no clicks of its own: the bar's navigation slot
 * (app.compose.lambda.TopBar) does.
 */
@Composable
fun TopBarBackIcon() {
    Image(
        painter = painterResource(R.drawable.ic_appbar_arrowleft_line_r),
        contentDescription = null,
        modifier = Modifier.padding(end = 16.dp),
    )
}

/** The top bar's title, one line (TitleText). */
@Composable
fun TopBarTitle(modifier: Modifier, title: String) {
    TitleText(modifier = modifier, titleText = title)
}
