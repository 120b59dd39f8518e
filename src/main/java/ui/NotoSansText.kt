package ui

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.brandicorp.brandi3.R

/** Noto Sans in the two weights the order screens use. */
val NotoSansFontFamily: FontFamily = FontFamily(
    Font(R.font.noto_sans, FontWeight.Normal),
    Font(R.font.noto_sans_bold, FontWeight.Bold),
)

/**
 * Text set in [NotoSansFontFamily]; the style's colour, size and weight apply, only its font family
 * is replaced.
 */
@Composable
fun NotoSansText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    Text(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        style = style.copy(fontFamily = NotoSansFontFamily),
    )
}
