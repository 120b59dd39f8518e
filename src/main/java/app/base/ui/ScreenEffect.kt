package app.base.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner

/**
 * Runs [callback] each time the screen's lifecycle owner resumes, the first time included
 * (DisposableLifecycleEffect's ResumeObserver); the observer goes when the screen leaves.
 */
@Composable
fun ScreenEffect(callback: () -> Any?) {
    val owner = LocalLifecycleOwner.current
    val ownerState = remember { mutableStateOf(owner) }
    ownerState.value = owner
    DisposableEffect(owner, effect = DisposableLifecycleEffect(ownerState) { callback() })
}
