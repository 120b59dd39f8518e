package app.ui.compose4

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable

/**
 * The settings rows' on/off switch. A tap asks for the opposite state through onCheckedChange;
 * the caller owns checked and flips it. Without onCheckedChange the switch does not react.
 */
@Composable
fun SwitchSample(
    checked: Boolean,
    onCheckedChange: (() -> Unit)?,
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange?.let { toggle -> { _: Boolean -> toggle() } },
    )
}
