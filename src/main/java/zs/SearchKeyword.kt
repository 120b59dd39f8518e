/*
 * Builds the Compose parts of a search screen: a search bar with a clear button and a cancel
 * label, a two-column grid of popular keywords with rank-change badges under an update-time
 * header, and wrapping chips of recent keywords under a header with a remove-all action. These
 * composables hold almost no state of their own. The query, the keyword data and every tap come
 * from or go back to the caller through lambdas and adapters. SearchItemGrid builds its rows from
 * RankedSearchItem, and RecentKeywordList places RecentKeywordItem chips through SearchSection's
 * custom Layout.
 */
package zs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brandicorp.brandi3.R
import app.ui.extension.clickable as noRippleClickable
import kr.co.quavorix.brandi_app.app.base.database.table.RecentKeywordDataTable
import app.theme.AppColors
import app.search.SearchType
import app.search.FlowMeasurePolicy
import app.compose.actions.KeywordClickAdapter
import app.compose.actions.RecentKeywordClickReference
import app.compose.actions.RemoveAllRecentReference
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.compose3.SearchTextField
import brandi.response.KeywordResult
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Passes the children to a Layout measured by FlowMeasurePolicy. The remember has no key, so the
 * policy built from the first spacing value is kept across recompositions. Spacing is read in dp,
 * so 2f becomes 2.dp.
 */
@Composable
fun SearchSection(spacing: Float, index: Int, content: @Composable () -> Unit) {
    // 자식들을 spacing 간격으로 배치하는 측정 정책
    val measurePolicy = remember { FlowMeasurePolicy(spacing.dp) }
    Layout(content = content, measurePolicy = measurePolicy)
}

/**
 * Draws the search bar, which has a rounded field with a search icon, a text field and a clear
 * button, followed by a cancel label. Editing, clearing, cancelling, focusing and submitting are
 * all reported through the callbacks. The caller owns the query and must pass the updated value
 * back for the text to change.
 */
@Composable
fun SearchKeyword(
    query: TextFieldValue, searchType: SearchType, onValueChange: (TextFieldValue) -> Unit,
    onClearClick: () -> Unit, onCancelClick: () -> Unit,
    onImeAction: ((String, String) -> Unit)? = null, onFocusClick: (() -> Unit)? = null
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The requester is remembered, so the same instance stays attached to the text field across
    // recompositions and can receive the initial focus request.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }

    // Keyed on Unit, so this runs only on first composition. A later change of searchType does not
    // request focus again.
    LaunchedEffect(Unit) {
        if (searchType == SearchType.AUTO_COMPLETE || searchType == SearchType.NONE) {
            focusRequester.value.requestFocus()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
    ) {
        Row {
            // The clip comes after the background, so the icon, text field and clear button inside
            // are also cut to the 12dp rounded corners.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .height(36.dp)
                    .background(Color(0xFFF2F4F7), RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
            ) {
                // 1. 돋보기 아이콘 (왼쪽)
                Image(
                    painter = painterResource(id = R.drawable.ic_searchbar_line_r),
                    contentDescription = "searchLineIcon",
                    modifier = Modifier
                        .padding(start = 11.dp)
                        .align(Alignment.CenterVertically)
                )

                // onSearch reads the query captured in the current composition and passes its text
                // as both arguments of onImeAction. Nothing happens if onImeAction is null.
                SearchTextField(
                    value = query,
                    onValueChange = { onValueChange(it) },
                    onTextLayout = { },
                    debounceMillis = 100L,
                    fontSize = 14.sp,
                    placeholder = "샘플몰 전 상품 무료배송!",
                    placeholderColor = AppColors.textSecondary,
                    modifier = Modifier
                        .focusRequester(focusRequester.value)
                        .fillMaxWidth()
                        .height(102.dp)
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused) {
                                // This fires on every focus gain, including the one requested at
                                // first composition, so the keyboard is shown and onFocusClick
                                // runs each time the field becomes focused.
                                keyboardController?.show()
                                onFocusClick?.invoke()
                            }
                        },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { keyboardController?.hide() },
                        onSearch = { onImeAction?.invoke(query.text, query.text) }
                    ),
                    singleLine = true,
                    contentPadding = PaddingValues(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                    cursorColor = AppColors.primary
                )

                // 2. X 버튼 (오른쪽 끝)
                AnimatedVisibility(
                    visible = query.text.isNotEmpty(),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The clear button is shown only while the query is non-empty and fades in and
                    // out as that changes. A tap only calls onClearClick, so the caller must reset
                    // the query.
                    Image(
                        painter = painterResource(id = R.drawable.ic_cancel),
                        contentDescription = "searchLineIcon",
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .align(Alignment.CenterVertically)
                            .noRippleClickable { onClearClick() }
                    )
                }
            }

            // Tapping the label calls onCancelClick. The keyboard and focus are left to the
            // caller.
            PretendardText(
                text = "취소",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.CenterVertically)
                    .noRippleClickable { onCancelClick() },
                style = AppTheme.typography.label.copy(color = AppColors.textSecondary)
            )
        }
    }
}

/**
 * Draws one popular-keyword row: the rank number, the keyword and a badge chosen from the item's
 * rank type. A tap on the row passes the item and its zero-based index to the adapter.
 */
@Composable
fun RankedSearchItem(index: Int, item: KeywordResult.Item, onClick: KeywordClickAdapter) {
    // Matches rankType against the enum names ignoring case, so "up" and "UP" resolve to the same
    // constant. A null or unknown value falls back to NORMAL.
    val rankType = KeywordResult.Item.RankType.values().firstOrNull {
        it.name.equals(item.rankType, ignoreCase = true)
    } ?: KeywordResult.Item.RankType.NORMAL

    // 순위 변동 종류에 따라 아이콘/텍스트 표시 방식 결정
    val badgeStyle = when (rankType.ordinal) {
        0 -> RankBadgeStyle(showIcon = true, showText = false)
        1 -> RankBadgeStyle(showIcon = false, showText = true, color = Color(0xFFFF204B))
        // Ordinals 2 and 3 show an arrow icon and the rank change as 14sp text, in red or blue.
        // For example, rankChange 4 at ordinal 2 shows the rank-up icon followed by "4". Any
        // ordinal above 3 shows no badge.
        2 -> RankBadgeStyle(
            showIcon = true,
            showText = true,
            text = item.rankChange.toString(),
            fontSize = 14f,
            color = Color(0xFFFF204B),
            iconRes = R.drawable.ic_rankup_12_pt
        )
        3 -> RankBadgeStyle(
            showIcon = true,
            showText = true,
            text = item.rankChange.toString(),
            fontSize = 14f,
            color = Color(0xFF4990FF),
            iconRes = R.drawable.ic_rankdown_12_pt
        )
        else -> RankBadgeStyle(showIcon = false, showText = false)
    }

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .animateContentSize()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 12.dp, bottom = 12.dp)
                .noRippleClickable { onClick(item, index) }
        ) {
            Box(
                modifier = Modifier
                    .defaultMinSize(minWidth = 28.dp)
                    .padding(end = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                // The displayed rank is index + 1. Indices 0 to 2, shown as 1 to 3, are drawn in
                // red and the others in the primary text color.
                PretendardText(
                    text = "${index + 1}",
                    modifier = Modifier.align(Alignment.Center),
                    style = AppTheme.typography.body.copy(
                        color = if (index < 3) Color(0xFFFF204B) else AppColors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    )
                )
            }
            // The weight takes up the width left after the rank box and the badge, and the keyword
            // is ellipsized when it does not fit.
            PretendardText(
                text = item.keyword.toString(),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.body
            )
            // The icon and text are tested separately, so a style can show either one, both or
            // neither.
            if (badgeStyle.showIcon) {
                Image(
                    painter = painterResource(id = badgeStyle.iconRes),
                    contentDescription = "rank_Icon",
                    modifier = Modifier
                        .padding(start = 6.dp, end = 6.dp)
                        .align(Alignment.CenterVertically)
                )
            }
            if (badgeStyle.showText) {
                PretendardText(
                    text = badgeStyle.text,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = AppTheme.typography.small.copy(
                        color = badgeStyle.color,
                        fontSize = badgeStyle.fontSize.sp
                    )
                )
            }
        }
    }
}

/**
 * Splits the items into two columns that read top to bottom. The left column holds the first half,
 * rounded up, and the right column holds the rest. Each row pairs the item at i with the item at i
 * + itemsInColumn.
 */
@Composable
fun SearchItemGrid(searchData: KeywordResult, onClick: KeywordClickAdapter) {
    val items = searchData.items
    val totalItems = items.size
    // Rounds up so the left column gets the extra item. With 5 items, itemsInColumn is 3 and the
    // rows pair indices (0,3), (1,4) and (2, none). With 0 items no rows are drawn.
    val itemsInColumn = (totalItems + 1) / 2

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 24.dp)
    ) {
        for (i in 0 until itemsInColumn) {
            val secondIndex = i + itemsInColumn
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // 첫 번째 열
                Box(modifier = Modifier.weight(1f)) {
                    if (i < totalItems) {
                        RankedSearchItem(
                            index = i,
                            item = items[i],
                            onClick = onClick
                        )
                    }
                }

                // 두 번째 열
                Box(modifier = Modifier.weight(1f)) {
                    // With an odd count, the last row's right cell has no item. The spacer fills
                    // it so that both weighted cells keep equal widths.
                    if (secondIndex < totalItems) {
                        RankedSearchItem(
                            index = secondIndex,
                            item = items[secondIndex],
                            onClick = onClick
                        )
                    } else {
                        Spacer(modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        }
    }
}

/**
 * Shows the popular-keyword title and the update time, with spacers before and after.
 */
@Composable
fun UpdateTimeHeader(searchData: KeywordResult) {
    Spacer(modifier = Modifier.padding(top = 26.dp))

    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
    ) {
        PretendardText(
            text = "인기검색어",
            modifier = Modifier.align(Alignment.CenterVertically),
            style = AppTheme.typography.body.copy(
                color = AppColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        )

        // last() throws NoSuchElementException if items is empty, so this header needs at least
        // one item. The update time is taken from the final item.
        val updateTimestamp = searchData.items.last().time
        // The timestamp is treated as seconds and multiplied by 1000 to get milliseconds. The
        // Calendar uses the device's default time zone.
        val calendar = Calendar.getInstance().apply { timeInMillis = updateTimestamp * 1000L }

        // The pattern gives the date, then the Korean-locale AM/PM marker, then the 12-hour hour
        // followed by the literal hour suffix, and a label is appended after it.
        PretendardText(
            text = SimpleDateFormat(
                "yyyy.MM.dd aa h시",
                Locale.KOREA
            ).format(calendar.time) + " 업데이트",
            modifier = Modifier
                .padding(start = 6.dp)
                .align(Alignment.CenterVertically),
            style = AppTheme.typography.small.copy(color = AppColors.textSecondary)
        )
    }

    Spacer(modifier = Modifier.padding(bottom = 14.dp))
}


/**
 * Draws one recent keyword as a rounded chip with a 1dp border. A tap hands the whole row object
 * to the handler.
 */
@Composable
fun RecentKeywordItem(
    recentKeywordData: RecentKeywordDataTable,
    handler: RecentKeywordClickReference
) {
    Box(
        modifier = Modifier
            .padding(start = 2.dp, end = 2.dp, bottom = 8.dp)
            .background(AppColors.background, RoundedCornerShape(18.dp))
            .border(1.dp, Color(0xFFEBEEF2), RoundedCornerShape(18.dp))
            .clip(RoundedCornerShape(18.dp))
    ) {
        // The click modifier comes after the padding, so only the text area inside the 10dp by 8dp
        // padding responds to taps. The keyword is wrapped in spaces and kept to one ellipsized
        // line.
        PretendardText(
            text = " ${recentKeywordData.keyword} ",
            modifier = Modifier
                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp)
                .noRippleClickable { handler(recentKeywordData) },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body
        )
    }
}

/**
 * Places one chip per entry, in list order, through SearchSection with 2dp spacing. An empty list
 * draws an empty section under the padding.
 */
@Composable
fun RecentKeywordList(list: List<RecentKeywordDataTable>, handler: RecentKeywordClickReference) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 10.dp, end = 16.dp)
    ) {
        SearchSection(2f, 0) {
            for (item in list) {
                RecentKeywordItem(item, handler)
            }
        }
    }
}

/**
 * Shows the recent-keyword title on the left and the remove-all label on the right inside one
 * full-width box, with spacers above and below.
 */
@Composable
fun RecentSearchHeader(handler: RemoveAllRecentReference) {
    Spacer(modifier = Modifier.padding(top = 24.dp))

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
    ) {
        PretendardText(
            text = "최근 검색어",
            modifier = Modifier.align(Alignment.CenterStart),
            style = AppTheme.typography.body.copy(
                color = AppColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        )
        // The tap only invokes the handler. Clearing the stored keywords and refreshing the list
        // are left to it.
        PretendardText(
            text = "전체삭제",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .noRippleClickable { handler() },
            style = AppTheme.typography.caption.copy(color = Color(0xFF808893))
        )
    }

    Spacer(modifier = Modifier.padding(bottom = 6.dp))
}
