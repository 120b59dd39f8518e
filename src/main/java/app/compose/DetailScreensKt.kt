/*
 * Compose pieces for a review detail view: a dismissable gesture hint overlay, a page counter, a
 * five-star rating row, a block of labelled review details, a collapsible review body and a title
 * row with an optional report link. Only the body toggle keeps its own state, an expanded flag;
 * all others draw purely from the values and click callbacks the caller passes in. The details
 * block draws its rating row through the star row and returns early when its rating, option, fit
 * text and caller text are all empty.
 */
package app.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText as Text
import brandi.response.Review
import app.theme.AppTypography
import widget.ExpandableText

/**
 * Covers the whole screen with a translucent scrim. A tap anywhere on it, or on the corner close
 * icon, calls the same callback, so the caller decides when the hint goes away.
 */
@Composable
fun showGestureHint(args: () -> Unit) = Box(
    modifier = Modifier.fillMaxSize().background(Color(0xB3000000), RectangleShape).clickable { args.invoke() }
) {
    Image(
        painter = painterResource(id = R.drawable.ic_close_line_r),
        contentDescription = "",
        modifier = Modifier.align(Alignment.TopEnd).padding(end = 2.dp).padding(14.dp).clickable { args.invoke() }
    )
    Image(
        painter = painterResource(id = R.drawable.ic_img_gesture_swipe),
        contentDescription = "",
        modifier = Modifier.align(Alignment.Center)
    )
}

/**
 * index is zero-based and shown plus one, so index 2 with total 10 reads 3/10. The current page
 * and the total are drawn in different colors.
 */
@Composable
fun showPageIndicator(index: Int, total: Int, modifier: Modifier) =
    Row(modifier = modifier) {
        Text(text = (index + 1).toString(), style = AppTypography.pageIndicator.copy(color = Color.Black))
        Text(text = "/$total", style = AppTypography.pageIndicator.copy(color = Color(0xFF5B6166)))
    }

/**
 * Draws filled tinted stars, then untinted ones to make five in all, so filled 3 gives three
 * tinted and two plain. Above five, 5 - filled is negative and repeat draws no plain stars; a
 * negative filled draws no tinted ones.
 */
@Composable
fun showRatingStars(filled: Int) = Row {
    repeat(filled) {
        Image(
            painter = painterResource(id = R.drawable.ic_favorite_fill_r),
            contentDescription = "",
            colorFilter = ColorFilter.tint(Color(0xFFF4CA20))
        )
    }
    // The remaining stars up to five are drawn untinted.
    if (filled != 5) {
        repeat(5 - filled) {
            Box { Image(painter = painterResource(id = R.drawable.ic_favorite_fill_r), contentDescription = "") }
        }
    }
}

/**
 * Renders label/value rows for a review: the rating and the option name, plus the fit text and the
 * caller-supplied text only when showOptions is true.
 */
@Composable
fun showItemDetails(review: Review, showOptions: Boolean, text: String) {
    val product = review.product
    val evaluation = review.evaluation

    // Returns before composing anything only when rating is 0, the option name is empty, the fit
    // text is exactly "-" and text is empty. A null evaluation makes the first and third checks
    // false, so it never returns here.
    if (evaluation?.satisfaction == 0 && product?.optionName.isNullOrEmpty() && evaluation?.wearingSensationText == "-" && text.length <= 0) return

    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)) {
        // A null evaluation also passes this check, since null != 0, and the row then shows
        // showRatingStars(0), which is five plain stars.
        if (evaluation?.satisfaction != 0) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = "만족도",
                    modifier = Modifier.width(50.dp),
                    style = AppTypography.body.copy(color = Color(0xFF7A7F86), fontWeight = FontWeight.Normal)
                )
                showRatingStars(evaluation?.satisfaction ?: 0)
            }
        }
        if (!product?.optionName.isNullOrEmpty()) {
            Row(modifier = Modifier.fillMaxWidth().padding(top = 6.dp)) {
                Text(
                    text = "옵션",
                    modifier = Modifier.width(50.dp),
                    style = AppTypography.body.copy(color = Color(0xFF7A7F86), fontWeight = FontWeight.Normal)
                )
                Text(
                    text = product?.optionName ?: "",
                    style = AppTypography.body.copy(color = Color(0xFFB7BBBF), fontWeight = FontWeight.Normal)
                )
            }
        }
        if (showOptions) {
            // The isNotEmpty() == true check fails on null, which lets evaluation and its text be
            // used as non-null inside. The row is hidden for the "-" text, empty text, or the code
            // "00".
            if (evaluation?.wearingSensationText != "-" && evaluation?.wearingSensationText?.isNotEmpty() == true && evaluation.wearing_sensation_code != "00") {
                Row(modifier = Modifier.fillMaxWidth().padding(top = 6.dp)) {
                    Text(
                        text = "착용감",
                        modifier = Modifier.width(50.dp),
                        style = AppTypography.body.copy(color = Color(0xFF7A7F86), fontWeight = FontWeight.Normal)
                    )
                    Text(
                        text = evaluation.wearingSensationText,
                        style = AppTypography.body.copy(color = Color(0xFFB7BBBF), fontWeight = FontWeight.Normal)
                    )
                }
            }
            // This row also needs a non-null user, although only the passed text is shown in it.
            review.user?.let {
                if (text.length > 0) {
                    Row(modifier = Modifier.fillMaxWidth().padding(top = 6.dp)) {
                        Text(
                            text = "체형",
                            modifier = Modifier.width(50.dp),
                            style = AppTypography.body.copy(color = Color(0xFF7A7F86), fontWeight = FontWeight.Normal)
                        )
                        Text(
                            text = text,
                            style = AppTypography.body.copy(color = Color(0xFFB7BBBF), fontWeight = FontWeight.Normal)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the review text collapsed at first; each tap flips it, and animateContentSize animates the
 * height change.
 */
@Composable
fun showContentToggle(content: String, expanded: Boolean) {
    Column(modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp)) {
        val expandedState = remember { mutableStateOf(false) }
        // Keyed on content, so when new text arrives the view goes back to collapsed instead of
        // keeping the previous text's expanded state.
        LaunchedEffect(content) { expandedState.value = false }
        ExpandableText(
            expandedState.value,
            content,
            4,
            Modifier.animateContentSize().clickable { expandedState.value = !expandedState.value },
            expandIndicator = { },
            color = Color.Black,
            fontSize = 14.sp
        )
    }
}

/**
 * A fixed-height row with the title at the left and the subtitle at the right. When visible is
 * false, a small dot and a tappable report label follow the subtitle, and tapping that label calls
 * item.
 */
@Composable
fun showReportItem(visible: Boolean, title: String, subtitle: String, selected: Boolean, item: () -> Unit) =
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).height(52.dp)) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterStart),
            style = AppTypography.title.copy(color = Color.Black, fontWeight = FontWeight.Normal)
        )
        Row(modifier = Modifier.align(Alignment.CenterEnd)) {
            Text(
                text = subtitle,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTypography.caption.copy(color = Color(0xFF989CA1))
            )
            if (!visible) {
                Canvas(modifier = Modifier.padding(horizontal = 6.dp).size(2.dp).align(Alignment.CenterVertically)) {
                    drawCircle(color = Color(0xFF989CA1))
                }
                // The vertical padding sits before clickable, so it enlarges the tap area around
                // the label rather than just spacing it.
                Text(
                    text = "신고",
                    modifier = Modifier.padding(vertical = 11.dp).align(Alignment.CenterVertically).clickable { item() },
                    style = AppTypography.caption.copy(color = Color(0xFF989CA1))
                )
            }
        }
    }
