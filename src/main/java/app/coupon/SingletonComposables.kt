package app.coupon

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambda.BackButton
import app.compose.lambda.TitleText
import androidx.compose.foundation.layout.Spacer

/**
 * Each composable lambda is created once and held in this object, so every caller gets the same
 * instance.
 */
object SingletonComposables {
    val defaultContent: @Composable () -> Unit = {
        BackButton()
    }

    /**
     * Shows a fixed title instead of the back button that defaultContent shows.
     */
    val fallbackContent: @Composable () -> Unit = {
        TitleText(titleText = "쿠폰 받기")
    }

    // Bottom space of the list
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(bottom = 80.dp))
    }
}
