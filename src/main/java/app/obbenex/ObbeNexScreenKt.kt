/*
 * Draws a vertical pair of circular arrow buttons, up then down, that act on a lazy list through
 * the caller's LazyListState. The composable derives state from that list and hands it to two
 * click handlers, together with a composition-bound coroutine scope and the caller's
 * LinkedHashMap. The up handler also receives the item info of the second visible item, and the
 * down handler does not. Both buttons share the same circle background, border and inner padding.
 */
package app.obbenex

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import androidx.compose.ui.unit.dp
import app.epoxy.ClickAction
import app.home3.SwitchedClickAction
import app.theme.AppColors
import com.brandicorp.brandi3.R
import java.util.LinkedHashMap
import app.ui.extension.clickable as appClickable

/**
 * The listState must be the same instance attached to the list being controlled, because every
 * derived value here reads it.
 */
@Composable
fun ObbeNexScreen(modifier: Modifier
    , listState: LazyListState, sellerScreenInfoMap: LinkedHashMap<String, Int>
    ) {
    // This scope is cancelled when the composable leaves composition, so work launched by either
    // click stops with the screen.
    val coroutineScope = rememberCoroutineScope()
    val scrollUp = remember { derivedStateOf(SwitchedClickAction(3, listState)) }
    // ClickAction is passed as the derivedStateOf calculation. Its result is recomputed only when
    // the state it reads changes, and remember keeps one instance across recompositions.
    val selectedDownIndex = remember { derivedStateOf(ClickAction(2, listState)) }
    // This holds the LazyListItemInfo at position 1 of the visible items, not an index. It is null
    // when fewer than two items are visible.
    val selectedUpIndex = remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo.getOrNull(1) } }

    Column(
        modifier = modifier
            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 20.dp)
    ) {

        // The clickable modifier comes before background, border and padding, so the touch area
        // covers the whole circle including its 12 dp inner padding.
        Image(
            painter = painterResource(R.drawable.ic_arrowup_line_s),
            modifier = Modifier
                .appClickable(
                    onClick = SubmitLaunchAction(
                        coroutineScope,
                        selectedDownIndex,
                        sellerScreenInfoMap,
                        selectedUpIndex,
                        listState
                    )
                )
                .background(
                    color = AppColors.background,
                    shape = CircleShape
                )
                .border(
                    width = 1.5.dp,
                    color = AppColors.line,
                    shape = CircleShape
                )
                .padding(12.dp),
            alignment = Alignment.Center,
            contentDescription = null
        )
        // The 10 dp top padding comes before the clickable modifier, so the gap between the two
        // buttons does not respond to taps.
        Image(
            painter = painterResource(R.drawable.ic_arrowdown_line_s),
            modifier = Modifier
                .padding(top = 10.dp)
                .appClickable(
                    onClick = ActionLaunchAction(
                        coroutineScope,
                        selectedDownIndex,
                        sellerScreenInfoMap,
                        listState
                    )
                )
                .background(
                    color = AppColors.background,
                    shape = CircleShape
                )
                .border(
                    width = 1.5.dp,
                    color = AppColors.line,
                    shape = CircleShape
                )
                .padding(12.dp),
            alignment = Alignment.Center,
            contentDescription = null
        )
    }

}
