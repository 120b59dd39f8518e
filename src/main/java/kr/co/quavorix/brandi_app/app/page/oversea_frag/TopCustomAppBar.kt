package kr.co.quavorix.brandi_app.app.page.oversea_frag

import androidx.compose.runtime.Composable
import app.compose.lambda.BackButton
import app.compose.lambda.ThreeSlotBar

/**
 * The oversea pages' top bar: a back button that runs onLeadingClick at the start and
 * centerContent in the middle.
 */
@Composable
fun TopCustomAppBar(
    onLeadingClick: () -> Unit,
    centerContent: @Composable () -> Unit,
) {
    ThreeSlotBar(
        first = { BackButton(onClick = onLeadingClick) },
        second = centerContent,
    )
}
