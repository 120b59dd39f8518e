/*
 * A Runnable that, when run, collects the view's clicks through throttleFirst and calls action for
 * each passed click. It prefers the view tree's lifecycle scope and falls back to the hosting
 * AppCompatActivity's. If neither is found, no click handling is wired.
 */
package app.ui.extension

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DelayedLifecycleAction(
    private val view: View,
    private val delayMillis: Long,
    private val action: () -> Unit
) : Runnable {
    override fun run() {
        view.findViewTreeLifecycleOwner()?.lifecycleScope?.let { lifecycleScope ->
            view.clicks()
                .throttleFirst(delayMillis)
                .onEach { action() }
                .launchIn(lifecycleScope)
        } ?: run {
            // LifecycleOwner가 없는 경우 Activity 로부터 시도
            findActivity(view.context)?.let { activity ->
                view.clicks()
                    .throttleFirst(delayMillis)
                    .onEach { action() }
                    .launchIn(activity.lifecycleScope)
            }
        }
    }

    /**
     * Only one ContextWrapper level is unwrapped, so an activity wrapped more deeply yields null.
     */
    private fun findActivity(context: Context): AppCompatActivity? {
        return if (context is ContextWrapper && context !is AppCompatActivity) {
            context.baseContext as? AppCompatActivity
        } else {
            context as? AppCompatActivity
        }
    }
}
