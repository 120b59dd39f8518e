/*
 * Reacts only to ON_RESUME and does its work in a coroutine started in the supplied scope, so the
 * three callbacks run after the lifecycle callback has already returned.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.editor

import androidx.compose.ui.platform.e4_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import e1.q_2
import g0.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import p0.s1_2

/**
 * On resume, waits 200 ms, then runs onResumeAction, the current value of
 * dialogRef and, if present, onDismiss.
 */
internal class DelayedDismissObserver(
    private val scope: CoroutineScope,
    private val onResumeAction: d_2,
    private val dialogRef: s1_2<q_2>,
    private val onDismiss: e4_2?,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // A new coroutine starts on every resume, so two resumes less than 200 ms apart each
            // schedule their own run of the three calls.
            scope.launch {
                // If the scope is cancelled during this delay, the coroutine stops here and none
                // of the calls below run.
                delay(200L)
                onResumeAction.a(null)
                dialogRef.value.a()
                onDismiss?.a()
            }
        }
    }
}
