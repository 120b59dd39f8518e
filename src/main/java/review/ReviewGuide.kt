/*
 * Builds the pre-review guide section. It shows a title, then one paragraph mixing plain text with
 * bold highlighted point amounts taken from PointBenefitsBean, then three fixed notice lines.
 * ReviewAnnotatedMessage and ReviewMessage are two import aliases for the same review.Message. The
 * paragraph is passed as an AnnotatedString, and the notices are passed as plain strings.
 */
package review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.appTypography as appTextStyles
import app.ui.compose3.PretendardText as AppText
import brandi.response.ReviewAdditionalInfoData.DataBean.PointBenefitsBean
import review.Message as ReviewAnnotatedMessage
import review.Message as ReviewMessage

@Composable
fun ReviewGuide(info: PointBenefitsBean?) {
    // Both span styles use the same 14sp size. The amounts differ from the surrounding text only
    // in colour and bold weight.
    val regularStyle = SpanStyle(color = AppColors.guideText, fontSize = 14.sp)
    val highlightStyle = SpanStyle(color = AppColors.guideHighlight, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    val guideText = buildAnnotatedString {
        withStyle(style = regularStyle) {
            append("포토 리뷰 ")
        }
        withStyle(style = highlightStyle) {
            // Each amount is placed through a string template. When info is null, Kotlin renders
            // the value as the text null, followed by the currency suffix.
            append("${info?.photo_review_point}원 ")
        }
        withStyle(style = regularStyle) {
            append("텍스트 리뷰는 ")
        }
        withStyle(style = highlightStyle) {
            append("${info?.text_review_point}원")
        }
        withStyle(style = regularStyle) {
            // The escaped quotes are ordinary single quotes around the 0 in the displayed text.
            append("이며, 포토 리뷰가 \'0\'개인 상품에 첫 포토리뷰 작성 시 ")
        }
        withStyle(style = highlightStyle) {
            append("${info?.first_photo_review_point}원 ")
        }
        withStyle(style = regularStyle) {
            append("지급해 드립니다.")
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        AppText(
            "리뷰 작성 전 확인해 주세요!",
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
            style = appTextStyles.title.copy(color = AppColors.textPrimary)
        )
        // The highlighted paragraph comes first, ahead of the three plain notice lines.
        ReviewAnnotatedMessage(guideText)
        ReviewMessage("등록한 리뷰는 한 달 후부터 수정 및 삭제 가능합니다.")
        ReviewMessage("동일 상품에 대해 포인트 지급은 1회로 한정합니다.")
        ReviewMessage("해당 상품과 무관하거나, 부적합한 사진 및 내용의 리뷰는 통보없이 삭제 가능하며, 지급 된 포인트는 회수 될 수 있습니다.")
    }
}
