/*
 * Composable row that shows two texts on one line, the second in bold point color. It can add an
 * info icon that opens a dialog and a Sponsored label. The icon's click runs a CartAction of kind
 * 0 with the info text, which dispatches the info dialog event.
 */
package app.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.compose3.PretendardText as AppText
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.extension.clickable as safeClickable
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.androidx.compose.koinViewModel
import androidx.compose.ui.text.font.FontWeight

/**
 * 두 문구를 이어 보여 주는 정보 row. 안내 문구가 있으면 정보 아이콘을,
 * 스폰서 상품이면 "Sponsored" 표시를 함께 보여 준다.
 */
object SponsoredInfoRow {
    @Composable
    fun render(
        firstText: String,
        secondText: String,
        isSponsored: Boolean,
        infoText: String
    ) {
        // Both texts must be non-empty; otherwise nothing is drawn, not even the Sponsored label.
        if (firstText.isNotEmpty() && secondText.isNotEmpty()) {
            Row(
                modifier = Modifier.padding(top = 16.dp, bottom = 4.dp)
            ) {
                // weight(1f) lets this inner row take the outer row's remaining width.
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f)
                ) {
                    // The appended space separates the plain first text from the styled second
                    // text.
                    val text = buildAnnotatedString {
                        append("$firstText ")
                        withStyle(SpanStyle(color = AppColors.pointText, fontWeight = FontWeight.Bold)) {
                            append(secondText)
                        }
                    }
                    AppText(text, style = AppTheme.typography.body)
                    if (infoText.isNotEmpty()) {
                        // The cast needs the hosting context to be a ViewModelStoreOwner;
                        // otherwise it throws ClassCastException.
                        val mainViewModel = koinViewModel<MainViewModel>(
                            viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner
                        )
                        // Keyed on infoText, the action is rebuilt only when the text changes, so
                        // recompositions reuse the same click target.
                        val onInfoClick = remember(infoText) { CartAction(0, infoText) }
                        Image(
                            painter = painterResource(R.drawable.ic_icons_16_pt_ic_info_gray_solid_16_pt),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .safeClickable(onClick = { onInfoClick() })
                        )
                    }
                }
            }
            // The label is emitted after the outer row, into the caller's layout, not inside the
            // row.
            if (isSponsored) {
                AppText(
                    "Sponsored",
                    style = AppTheme.typography.caption.copy(color = Color(0xFFDEE0E4))
                )
            }
        }
    }
}
