package app.common.compose

import androidx.compose.runtime.Composable
import app.compose.lambda.TitleText

/**
 * The completion screen's fixed bar slots, created once (the Kotlin form of ComposableSingletons'
 * emptyContentButton and requestDoneDialog): the left slot emits nothing, the centre one is the
 * title "요청 완료".
 */
internal object RefundSuccessComposables {

    val errorView: @Composable () -> Unit = {}

    val confirmView: @Composable () -> Unit = { TitleText(titleText = "요청 완료") }
}
