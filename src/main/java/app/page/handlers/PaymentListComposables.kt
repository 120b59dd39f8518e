/*
 * Holds reusable composable lambdas for a list screen: an empty placeholder, fixed-height spacers,
 * SizePrompt items and two text items. Most take a LazyItemScope receiver, so they only fit where
 * a lazy list item is expected. contentPlaceholder and sizeInfoTextItem are plain composables.
 */
package app.page.handlers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.input.SizePrompt

internal object PaymentListComposables {
    /**
     * Renders nothing; fills a slot that requires a composable.
     */
    val contentPlaceholder: @Composable () -> Unit = {}
    /**
     * itemDividerOne, itemDividerTwo and itemDividerThree all draw the same SizePrompt with no
     * arguments.
     */
    val itemDividerOne: @Composable LazyItemScope.() -> Unit = {
        SizePrompt()
    }
    val spacerItem50: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(50.dp)
        )
    }
    val sizeInfoTextItem: @Composable () -> Unit = {
        PretendardText(
            "사이즈 정보", style = AppTheme.Palette.sectionTitle.copy(color = AppColors.titleText)
        )
    }
    /**
     * Caption-styled text, inset 16dp on both sides.
     */
    val disclaimerTextItem: @Composable LazyItemScope.() -> Unit = {
        PretendardText(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = "기재된 정보는 공개되는 정보이며, 키 정보는 마이페이지에 저장됩니다. 작성에 유의하여 주시길 바랍니다.",
            style = AppTheme.Palette.caption.copy(color = AppColors.captionText)
        )
    }
    /**
     * spacerItem40A through spacerItem40D are separate but identical 40dp spacers, so changing one
     * leaves the others unchanged.
     */
    val spacerItem40A: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(40.dp)
        )
    }
    val spacerItem40B: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(40.dp)
        )
    }
    val itemDividerTwo: @Composable LazyItemScope.() -> Unit = {
        SizePrompt()
    }
    val spacerItem40C: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(40.dp)
        )
    }
    val itemDividerThree: @Composable LazyItemScope.() -> Unit = {
        SizePrompt()
    }
    val spacerItem40D: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(40.dp)
        )
    }
}
