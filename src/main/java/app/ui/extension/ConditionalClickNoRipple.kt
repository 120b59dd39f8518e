package app.ui.extension

import androidx.compose.ui.Modifier

/** Tappable without a ripple (the app's own clickable) only while [condition] holds. */
fun Modifier.conditionalClickNoRipple(condition: Boolean, onClick: () -> Unit): Modifier =
    if (condition) clickable(onClick = onClick) else this
