/*
 * Draws a rounded filter card with a header label, a reset link that appears conditionally and a
 * set of keyword chips, and writes the card's measured size into a shared state. Both chip lists
 * come from the screen state, resolved against the passed screen. Chip taps and the reset link
 * dispatch actions through that screen's view model. The card keeps no selection of its own, so
 * what it shows changes only when the resolved state changes.
 */
package app.callbacks3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.compose.filter.KeywordChips
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as customClickable
import app.ui.unit.textSp

/**
 * The age section of the store filter. Its measured size is put in listState after each layout
 * (the list's bottom spacer reads it).
 */
@Composable
fun LazyItemScope.PhotoSelectionItem(
    viewModel: FilterScreen,
    photos: FilterScreenState,
    callbacks: FilterCategory,
    listState: MutableState<Size>
) {
    // onGloballyPositioned is first in the chain, so the reported size includes the 16dp top gap
    // as well as the card. Writing it into listState recomposes whatever reads that state.
    Column(
        modifier = Modifier
            .onGloballyPositioned { listState.value = it.size.toSize() }
            .padding(top = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color(0xFFF7F8F9), RoundedCornerShape(16.dp))
            .padding(bottom = 20.dp)
    ) {
        // The header row is fixed at 18dp tall with 16dp insets. The label is aligned to its start
        // edge and the reset link to its end edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .height(18.dp)
        ) {
            PretendardText(
                text = "\uc5f0\ub839",
                modifier = Modifier.align(Alignment.CenterStart),
                style = TextStyle(
                    color = Color(0xFFB7BBBF),
                    fontSize = 11.textSp,
                    fontWeight = FontWeight(700)
                )
            )
            // The reselect action is offered only once something is selected.
            if (photos.selectedAgeList.resolveValue(viewModel).isNotEmpty()) {
                PretendardText(
                    text = "\ub2e4\uc2dc \uc120\ud0dd",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .customClickable(onClick = { viewModel.viewModel.dispatch(FilterAction.ResetFilterAction.ResetFilter(callbacks)) }),
                    style = TextStyle(
                        color = Color(0xFF989CA1),
                        fontSize = 13.textSp,
                        fontWeight = FontWeight(400),
                        textDecoration = TextDecoration.Underline
                    )
                )
            }
        }
        // The chips receive the full list and the selected list separately. The lambda receives a
        // tapped chip value and forwards it as a SelectAge action, so the selection changes
        // through the view model's state rather than locally.
        KeywordChips(
            photos.ageList.resolveValue(viewModel),
            photos.selectedAgeList.resolveValue(viewModel),
            { viewModel.viewModel.dispatch(FilterAction.FilterSelectAction.SelectAge(it)) }
        )
    }
}
