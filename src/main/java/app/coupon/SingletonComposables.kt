/*
 * Holds composable lambdas that the object creates once, so every caller shares the same
 * instances.
 */
package app.coupon

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambda.BackButton
import app.compose.lambda.TitleText
import f0.a

object SingletonComposables {
    /**
     * Content that shows only a back button.
     */
    val defaultContent: @Composable () -> Unit = {
        BackButton()
    }

    /**
     * Content that shows only a fixed title text.
     */
    val fallbackContent: @Composable () -> Unit = {
        TitleText(title = "쿠폰 받기")
    }

    // Bottom space of the list
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        a(Modifier.padding(bottom = 80.dp))
    }
}
