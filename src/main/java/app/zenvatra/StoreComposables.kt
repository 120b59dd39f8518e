/*
 * Shared composable lambdas for list items and previews, built once in an object so that each
 * lazy-list call receives the same instances.
 */
package app.zenvatra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.lambda.BackButton
import app.ui.compose3.PretendardText
import app.theme.AppColors
import app.theme.AppTypography

object StoreComposables {
  val previewLambda: @Composable () -> Unit = {
    BackButton()
  }

  /**
   * Empty-state item: a full-width column one third of the screen height, so a 900dp-tall screen
   * gives 300dp, with both texts centered.
   */
  val emptyStoreContent: @Composable LazyItemScope.() -> Unit = {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .height(LocalConfiguration.current.screenHeightDp.dp / 3),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      PretendardText(
        text = "찜한 스토어가 없어요.",
        style = AppTypography.title.copy(
          color = AppColors.textPrimary,
          fontWeight = FontWeight.Bold,
        )
      )
      // The secondary line sits 6dp below the bold title and uses the body style in the secondary
      // text color.
      PretendardText(
        text = "좋아하실만한 스토어를 찾아왔어요.",
        modifier = Modifier.padding(top = 6.dp),
        style = AppTypography.body.copy(
          color = AppColors.textSecondary
        )
      )
    }
  }

  /**
   * A 1dp line inset 16dp on each side with a 22dp gap above; BookmarkListContent places it
   * between recommended stores.
   */
  val dividerContent: @Composable LazyItemScope.() -> Unit = {
    Divider(
      modifier = Modifier
        .padding(start = 16.dp, top = 22.dp, end = 16.dp),
      color = AppColors.divider,
      thickness = 1.dp
    )
  }
}
