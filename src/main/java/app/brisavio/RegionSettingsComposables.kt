package app.brisavio

import androidx.compose.runtime.Composable
import app.compose.lambda.BackButton
import app.compose.lambda.TitleText

/**
 * Holds the region screen's two top-bar content lambdas. Each is built once and reused.
 */
object RegionSettingsComposables {

    val backButton: @Composable () -> Unit = { BackButton() }

    // The title is a fixed string, so this content never changes between compositions.
    val pageTitle: @Composable () -> Unit = { TitleText(titleText = "지역 설정") }
}
