/*
 * Renders the "my size" section: a title, an explanation, a rounded box holding either the entered
 * sizes or a prompt to enter them, an action label, and a thick divider. isEditing chooses both
 * the box text and whether the label reads 수정 (edit) or 입력 (input), and tapping the label calls
 * onClick. dataBean feeds only the size summary, which appears only while isEditing is true.
 */
package review

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brandicorp.brandi3.R
import app.ui.extension.clickable as noRippleClickable
import brandi.response.ReviewAdditionalInfoData.DataBean
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText

@Composable
fun SizeInfoContent(userName: String, isEditing: Boolean, dataBean: DataBean?, onClick: () -> Unit) {
    // A null dataBean makes every size null, and the string template then prints the literal text
    // null in the summary.
    val selectedHeight = dataBean?.selectedHeight
    val selectedShirtSize = dataBean?.selectedShirtSize
    val selectedPantsSize =  dataBean?.selectedPantsSize
    val selectedShoesSize = dataBean?.selectedShoesSize
    // Shown when no size has been entered yet, followed by an inline icon
    val sizeRequestText = buildAnnotatedString {
        append("${userName}님의 사이즈를 알려주세요")
        // This id must match the key in inlineContent, or the icon placeholder stays empty.
        appendInlineContent("imageId")
    }
    // The placeholder reserves a 14sp square, vertically centred on the text line, so it scales
    // with the font size.
    val inlineContent = mapOf(
        "imageId" to InlineTextContent(
            Placeholder(14.sp, 14.sp, PlaceholderVerticalAlign.TextCenter)
        ) {
            Image(painter = painterResource(id = R.drawable.ic_size_info), contentDescription = null)
        }
    )
    Column(modifier = Modifier.fillMaxWidth()) {
        PretendardText(
            text = "내 사이즈",
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
            style = AppTypography.title.copy(color = AppColors.titleText)
        )
        PretendardText(
            text = "내가 작성한 리뷰에 표기되어 다른 고객님들이 사이즈를 참고할 때 사용됩니다.",
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            style = AppTypography.body.copy(color = AppColors.descriptionText)
        )

        // Padding before background insets the box 16dp from the sides; padding after it adds 16dp
        // of inner vertical space.
        Row(modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(AppColors.sizeBoxBackground, RoundedCornerShape(12.dp))
            .padding(vertical = 16.dp)) {
            // Example: 170, M, 30 and 260 give "170cm / 상의 M / 하의 30 / 260mm".
            val text = "${selectedHeight}cm / 상의 ${selectedShirtSize} / 하의 ${selectedPantsSize} / ${selectedShoesSize}mm"
            // When not editing, the prompt with its icon replaces the summary even if dataBean
            // holds values.
            if (isEditing) {
                PretendardText(
                    text = text,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    style = AppTypography.body.copy(color = AppColors.sizeText, fontWeight = FontWeight.Bold)
                )
            } else {
                PretendardText(
                    text = sizeRequestText,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    style = AppTypography.body.copy(color = AppColors.sizeText, fontWeight = FontWeight.Bold),
                    inlineContent = inlineContent
                )
            }
            // remember keyed on onClick keeps the same lambda instance across recompositions until
            // onClick changes.
            val onActionClick = remember(onClick) { { onClick() } }
            // The weighted text takes the remaining width, so this label stays pinned to the row's
            // end.
            PretendardText(
                text = if (isEditing) "수정" else "입력",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .noRippleClickable(onClick = onActionClick),
                style = AppTypography.button.copy(color = Color(0xFF0F78FF))
            )
        }
        // An 8dp divider with a 24dp top margin separates this section from what follows.
        Divider(
            modifier = Modifier.padding(top = 24.dp),
            thickness = 8.dp,
            color = AppColors.divider
        )
    }
}
