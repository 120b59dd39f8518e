package app.orders

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * AnimatedVisibility 안에서 [content]를 그대로 그리는 콘텐츠 람다
 */
internal fun animatedVisibilityContent(
    content: @Composable () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    content()
}
