/*
 * Provides reusable composable lambdas for one screen: a toolbar slot that shows a back button,
 * and two lazy-list item slots. One item slot is an empty-state message block sized to a third of
 * the screen height, and the other is an inset divider. Because the lambdas are values held in an
 * object, callers pass them as slot or item content without creating new ones.
 */
package app.obbenex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors
import app.theme.ThemeTokens
import app.ui.component.AppText
import com.brandicorp.brandi3.R
import app.compose.lambda.BackButton

object ObbeNexComposables {

    /**
     * This lambda has no receiver, so it fits toolbar slots outside a lazy list.
     */
    val ContainerToolbarLambda1: @Composable () -> Unit = {
        BackButton()
    }

    /**
     * The LazyItemScope receiver lets the block be passed as item content. Reading
     * LocalConfiguration makes it recompose when the configuration changes, such as on rotation.
     */
    val ContentItemLambda2: @Composable LazyItemScope.() -> Unit = {
        val configuration = LocalConfiguration.current
        val screenHeight = configuration.screenHeightDp
        val boxHeight = screenHeight.toFloat() / 3 // 1/3 of the screen height

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(boxHeight.dp), // Set the height to 1/3 of screen height,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The copy keeps the title token's other settings and replaces only its colour and
            // weight.
            AppText(
                text = stringResource(R.string.no_item_store_new_title),
                style = ThemeTokens.title.copy(
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.Bold
                )
            )
            // The 6 dp top padding is the only gap between the two texts, because the column
            // centres them as a group.
            AppText(
                text = stringResource(R.string.no_item_store_new_content),
                modifier = Modifier
                    .padding(top = 6.dp),
                style = ThemeTokens.body.copy(
                    color = AppColors.textSecondary
                )
            )
        }
    }

    /**
     * The 16 dp side padding insets the 1 dp line from both edges, and the 22 dp top padding
     * separates it from the item above.
     */
    val ContentItemLambda3: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier
                .padding(top = 22.dp, start = 16.dp, end = 16.dp),
            color = AppColors.line,
            thickness = 1.dp
        )
    }
}
