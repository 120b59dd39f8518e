/*
 * Compose helpers. One collapses bursts of events into the last one after a quiet delay, one
 * converts a pixel count with the current density, and one draws fading edges on a horizontal list
 * until its last item sits flush at the viewport end. A click modifier shows no ripple.
 */
@file:JvmName("ComposeExtensions")

package app.ui.extension

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

@Composable
fun <T> multipleEventsCutter(
    delay: Long = 300L,
    content: @Composable (Category) -> T
): T = remember {
    // A single buffer slot with DROP_OLDEST means tryEmit never suspends, and a newer unconsumed
    // event replaces an older one.
    MutableSharedFlow<() -> Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}.let { events ->
    val result = content(object : Category {
        override fun onEvent(function: () -> Unit) {
            events.tryEmit(function)
        }
    })
    // Keyed on true, the collector starts once while this call stays in composition. With delay
    // 300, three taps 100 ms apart run only the third function.
    LaunchedEffect(true) {
        events.debounce(delay).collect {
            it.invoke()
        }
    }
    result
}

/**
 * 픽셀(px) 값을 Compose의 sp 단위로 변환
 */
@Composable
fun dpToPxLong(px: Int): TextUnit = with(LocalDensity.current) { px.toSp() }

fun Modifier.horizontalFadingEdge(
    listState: LazyListState,
    edgeWidth: Dp,
    color: Color,
    key: String,
    lastIndexKey: String
) = composed {
    // 마지막 아이템이 보이면 페이딩 엣지를 그리지 않음
    val isLastItemVisible by remember(listState, lastIndexKey) {
        // DispatchFunction0 kind 0 computes visibility, and remember rebuilds the derived state
        // when listState or lastIndexKey changes.
        derivedStateOf(DispatchFunction0(listState, 0, lastIndexKey))
    }
    if (isLastItemVisible == true) this
    else FadingEdgeModifier(color, edgeWidth).invoke(this, currentComposer, 0)
}

fun Modifier.clickable(
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = MutableInteractionSource(),
    onClick: () -> Unit
) = composed {
    // The named indication argument makes this resolve to the foundation clickable, not this
    // extension, so there is no recursion and no ripple.
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}
