/*
 * Shows the cart header inside an AnimatedVisibility that enters and exits over 400 ms, and draws
 * a divider beneath it. Visibility comes from a derived state built from the filter repository's
 * list state and two remembered integers seeded from it. The header also shows whenever both seeds
 * read zero.
 */
package cart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.b_2
import androidx.compose.animation.core.tween
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import extension.HeaderVisibility
import holder.FilterRepositoryHolder
import app.theme.AppColors

class StickyHeaderContent(
    private val headerData: FilterRepositoryHolder,
    private val fragment: CartFragment,
    private val cartUiState: CartState,
) {

    @Composable
    fun stickyHeader() {
        val repository = headerData.listState

        // Both integers are keyed on the repository, so a new repository instance resets them to
        // its current values.
        val offsetY = remember(repository) { mutableIntStateOf(repository.h()) }
        val scrollUp = remember(repository) { mutableIntStateOf(repository.i()) }

        val headerVisible by remember(repository) {
            derivedStateOf(HeaderVisibility(repository, offsetY, scrollUp))
        }

        // For example, with h() and i() both returning 0, the header shows even when the derived
        // state is false.
        val shouldCheckAnimation = headerVisible || (repository.h() == 0 && repository.i() == 0)

        AnimatedVisibility(
            visible = shouldCheckAnimation,
            enter = b_2.c(tween(400), 12),
            exit = b_2.h(tween(400), 12),
        ) {
            AnimatedCartContent(
                fragment = fragment,
                cartUiState = cartUiState
            ).apply {
                Content()
            }
        }

        val empty = fragment.state.value

        if (!empty) {
            Divider(
                color = AppColors.divider,
                thickness = 1.dp,
            )
        }
    }
}
