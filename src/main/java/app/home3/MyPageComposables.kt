/*
 * Holds fixed composable lambdas for the My Page list: a header titled 마이페이지, an item that draws
 * nothing, and dividers of 8, 20 and 80 dp. Every 8 dp divider uses the same light colour, while
 * the 20 and 80 dp dividers use SectionSpacerColor. Each is a val on an object, so one lambda
 * instance is reused wherever it is placed.
 */
package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import header.HeaderText
import theme.SectionSpacerColor

/**
 * The title and the section spacers shown in the My Page list.
 */
internal object MyPageComposables {

    /**
     * HeaderText gets null for both of its remaining arguments.
     */
    val titleBar: @Composable () -> Unit = { HeaderText("마이페이지", null, null) }

    /**
     * The only 20 dp divider in the object.
     */
    val spacer20: @Composable LazyItemScope.() -> Unit = {
        Divider(color = SectionSpacerColor, thickness = 20.dp)
    }
    /**
     * spacer8A to spacer8K all draw the same divider and differ only by name.
     */
    val spacer8A: @Composable LazyItemScope.() -> Unit = {
        Divider(color = Color(0xFFFAFAFB), thickness = 8.dp)
    }
    val spacer8B: @Composable LazyItemScope.() -> Unit = {
        Divider(color = Color(0xFFFAFAFB), thickness = 8.dp)
    }
    val spacer8C: @Composable LazyItemScope.() -> Unit = {
        Divider(color = Color(0xFFFAFAFB), thickness = 8.dp)
    }
    val spacer8D: @Composable LazyItemScope.() -> Unit = {
        Divider(color = Color(0xFFFAFAFB), thickness = 8.dp)
    }
    val spacer8E: @Composable LazyItemScope.() -> Unit = {
        Divider(color = Color(0xFFFAFAFB), thickness = 8.dp)
    }
    val spacer8F: @Composable LazyItemScope.() -> Unit = {
        Divider(color = Color(0xFFFAFAFB), thickness = 8.dp)
    }
    /**
     * spacer80A and spacer80B draw the same 80 dp divider.
     */
    val spacer80A: @Composable LazyItemScope.() -> Unit = {
        Divider(color = SectionSpacerColor, thickness = 80.dp)
    }

    /**
     * Occupies a list slot but draws nothing.
     */
    val emptyItem: @Composable LazyItemScope.() -> Unit = { }

    val spacer8G: @Composable LazyItemScope.() -> Unit = {
        Divider(color = Color(0xFFFAFAFB), thickness = 8.dp)
    }
    val spacer8H: @Composable LazyItemScope.() -> Unit = {
        Divider(color = Color(0xFFFAFAFB), thickness = 8.dp)
    }
    val spacer8I: @Composable LazyItemScope.() -> Unit = {
        Divider(color = Color(0xFFFAFAFB), thickness = 8.dp)
    }
    val spacer8J: @Composable LazyItemScope.() -> Unit = {
        Divider(color = Color(0xFFFAFAFB), thickness = 8.dp)
    }
    val spacer8K: @Composable LazyItemScope.() -> Unit = {
        Divider(color = Color(0xFFFAFAFB), thickness = 8.dp)
    }
    val spacer80B: @Composable LazyItemScope.() -> Unit = {
        Divider(color = SectionSpacerColor, thickness = 80.dp)
    }
}
