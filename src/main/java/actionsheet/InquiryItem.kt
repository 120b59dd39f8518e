/*
 * Renders one customer inquiry in a list: the product thumbnail and name, the inquiry text, a row
 * with the status, date and delete action, and a collapsible answer panel. InquiryItem keeps no
 * expansion state of its own. The caller passes `expanded` and is told through `onInquiryClick`
 * when the arrow is tapped, so the caller must flip the flag and recompose the item. Taps on the
 * thumbnail and on the delete label go to `selectChipType` and `onDelete`. AnswerSection draws the
 * answer body and a line with the seller and date, and is composed only when the inquiry has an
 * answer.
 */
package actionsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.brandicorp.brandi3.R
import app.ui.extension.clickable as customClickable
import app.theme.AppColors
import app.theme.AppTheme
import app.util2.DateUtils2
import brandi.response.InquiriesListData

/**
 * The item is stateless: every user action is passed to a callback, and nothing here changes
 * `expanded` or the inquiry.
 */
@Composable
fun InquiryItem(
    inquiry: InquiriesListData.DataBean, expanded: Boolean, selectChipType: (InquiriesListData.DataBean.ProductBean) -> Unit,
    onDelete: (InquiriesListData.DataBean) -> Unit, onInquiryClick: (InquiriesListData.DataBean) -> Unit
) {
    // The answer and product are read once into locals, so the null checks below and the click
    // lambdas all see the same values during one composition.
    val answer = inquiry.answer
    val product = inquiry.product
    Box(modifier = Modifier.background(AppColors.background)) {
        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // The thumbnail and product name are composed only when the product is non-null;
                // otherwise this Row is empty and the divider follows the top padding directly.
                if (!arrayOf<Any?>(product).contains(null)) {
                    // SrcAtop applies the faint black tint only where the image has pixels, and
                    // the clip gives the 52dp thumbnail rounded 8dp corners.
                    AsyncImage(
                        model = product!!.imageUrl, contentDescription = "", contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop), modifier = Modifier
                            .size(52.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .customClickable { selectChipType(product) }
                    )
                    // After `product!!` above, `product` is smart-cast to non-null, so `name` and
                    // the click lambda use it without further checks.
                    Text(
                        text = product.name, style = AppTheme.typography.body.copy(color = AppColors.accent, fontSize = 14.sp),
                        maxLines = 1, overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(start = 12.dp)
                    )
                }
            }
            Divider(
                color = AppColors.divider, thickness = 1.dp, modifier = Modifier.padding(vertical = 16.dp)
            )
            // No maxLines is set, so the full inquiry text wraps over as many lines as it needs.
            Text(
                text = inquiry.content,
                style = AppTheme.typography.body.copy(color = AppColors.textPrimary, fontSize = 13.sp),
                modifier = Modifier.padding(bottom = 12.dp)
            )
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.background)
            ) {
                // The status label and its colour both depend on whether an answer exists: no
                // answer gives the secondary colour, an answer gives the accent colour.
                Text(
                    text = if (answer == null) "답변대기" else "답변완료",
                    style = AppTheme.typography.body.copy(
                        color = if (answer == null) AppColors.textSecondary else AppColors.accent, fontSize = 12.sp
                    ),
                    modifier = Modifier.padding(end = 6.dp)
                )
                // This 2dp by 10dp filled spacer is a vertical bar separating the status, date and
                // delete label.
                Spacer(modifier = Modifier
                    .width(2.dp)
                    .height(10.dp)
                    .background(AppColors.divider))
                Text(
                    text = DateUtils2.formatDate(inquiry.createdAt),
                    style = AppTheme.typography.body.copy(color = AppColors.textSecondary, fontSize = 11.sp),
                    modifier = Modifier.padding(start = 6.dp, end = 6.dp)
                )
                Spacer(modifier = Modifier
                    .width(2.dp)
                    .height(10.dp)
                    .background(AppColors.divider))
                Text(
                    text = "삭제", style = AppTheme.typography.body.copy(color = AppColors.textSecondary, fontSize = 11.sp),
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .customClickable { onDelete(inquiry) }
                )
                // The weighted spacer takes all the width left in the Row, which pushes the arrow
                // icon to the far end.
                Spacer(modifier = Modifier
                    .width(1.dp)
                    .weight(1f))

                // The arrow appears only when there is an answer to reveal; it points down while
                // collapsed and up while expanded.
                if (answer != null) {
                    Image(
                        painter = if (!expanded) {
                            painterResource(R.drawable.ic_arrowdown_line)
                        } else {
                            painterResource(R.drawable.ic_arrowup_line)
                        },
                        contentDescription = "",
                        modifier = Modifier
                            .padding(5.dp)
                            .size(18.dp)
                            .customClickable { onInquiryClick(inquiry) },
                        colorFilter = ColorFilter.tint(AppColors.textPrimary, BlendMode.SrcIn)
                    )
                }
            }

            // With an answer present, switching `expanded` makes the panel fade in and grow
            // vertically, or fade out and shrink, instead of appearing or vanishing at once.
            if (!arrayOf<Any?>(answer).contains(null)) {
                answer!!
                AnimatedVisibility(
                    visible = expanded,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically()
                ) {
                    AnswerSection(answer)
                }
            }
        }
    }
}

/**
 * Lays out the answer text, then one line holding the seller name, a divider bar and the answer
 * date.
 */
@Composable
fun AnswerSection(answer: InquiriesListData.DataBean.AnswerBean) {

    // Modifier order matters here: the first padding (top 17dp) lies outside the rounded surface
    // and spaces it from the row above, while the second padding lies inside it and insets the
    // content.
    Column(modifier = Modifier
        .padding(top = 17.dp)
        .background(AppColors.surface, RoundedCornerShape(12.dp))
        .fillMaxWidth()
        .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 16.dp)) {
        val author = answer.seller

        Text(
            text = answer.content, style = AppTheme.typography.body.copy(
                color = AppColors.textPrimary, fontSize = 12.sp
            ), modifier = Modifier.padding(bottom = 12.dp)
        )

        ConstraintLayout(modifier = Modifier.wrapContentHeight()) {
            val (sellerRef, dividerRef, dateRef) = createRefs()
            // The seller is nullable, so the name Text is composed only when both the seller and
            // its name are non-null.
            val sellerName = author?.name
            if (sellerName != null) {
                Text(
                    text = sellerName, style = AppTheme.typography.body.copy(
                        color = AppColors.textSecondary, fontSize = 11.sp
                    ), maxLines = 1, overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .constrainAs(sellerRef) {
                            // Bias 0 keeps the packed chain at the start
                            linkTo(start = parent.start, end = dividerRef.start, bias = 0f)
                            // `preferredWrapContent` lets a long seller name shrink to the space
                            // left and end in an ellipsis, instead of pushing the date out of the
                            // layout.
                            width = Dimension.preferredWrapContent
                        }
                )
            }

            Spacer(modifier = Modifier
                .width(2.dp)
                .height(10.dp)
                .background(AppColors.separator)
                .constrainAs(dividerRef) {
                    // Linking the divider between the seller and the date makes it the middle link
                    // of the chain created below.
                    linkTo(start = sellerRef.end, end = dateRef.start)
                }
            )
            Text(text = DateUtils2.formatDate(answer.createdAt), style = AppTheme.typography.body.copy(
                color = AppColors.textSecondary, fontSize = 11.sp
            ), modifier = Modifier
                .padding(start = 6.dp)
                .constrainAs(dateRef) {
                    linkTo(start = dividerRef.end, end = parent.end)
                }
            )

            // The packed chain keeps the seller, divider and date next to each other; with the
            // head's bias set to 0, the group sits at the start rather than being centred.
            createHorizontalChain(sellerRef, dividerRef, dateRef, chainStyle = ChainStyle.Packed)

        }
    }
}
