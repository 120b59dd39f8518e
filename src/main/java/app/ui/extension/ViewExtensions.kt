/*
 * View and fragment helpers. Click handling flows from a callbackFlow owning the view's
 * OnClickListener, through throttleFirst, into a lifecycle scope, either directly or via a posted
 * DelayedLifecycleAction. Other helpers show a transparent, padding-free snackbar, hide the
 * keyboard, collect a flow, and show short toasts, skipping null contexts.
 */
@file:JvmName("ViewExtensions")

package app.ui.extension

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import app.ui.snackbar.CustomSnackbar
import com.google.android.material.snackbar.ContentViewCallback
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 1초 간격 제한을 포함한 클릭 리스너 설정
 */
fun View.clickDebounced(action: () -> Any?) {
    postDelayedAction(1000L) { action() }
}

/**
 * 클릭 간격 제한(delayMillis)을 지정하는 클릭 리스너 설정
 */
@JvmName("setOnThrottledClickListener")
fun View.clickDebounced(delayMillis: Long, action: () -> Any?) {
    postDelayedAction(delayMillis) { action() }
}

/**
 * Flow 기반 클릭 이벤트 스트림 생성
 */
fun View.clicks(): Flow<Unit> = callbackFlow {
    // This block runs when collection starts, so collecting off the main thread throws.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        val message = (
            "Expected to be called on the main thread but was " +
            Thread.currentThread().name
        )
        throw IllegalStateException(message.toString())
    }

    val clickListener = View.OnClickListener { trySend(Unit) }

    // This replaces any listener set before, so a second collector on the same view takes over
    // from the first.
    setOnClickListener(clickListener)

    // Cancelling collection clears the listener, so the view no longer holds the flow.
    awaitClose {
        setOnClickListener(null)
    }
}.buffer(Channel.CONFLATED)


fun View.postDelayedAction(delayMillis: Long, action: () -> Unit) {
    // Wiring is deferred through post, so clicks are only handled once the posted runnable finds a
    // scope and starts collecting.
    post(DelayedLifecycleAction(this, delayMillis, action))
}

/**
 * Lifecycle을 고려한 클릭 이벤트 처리
 */
fun View.clickWithLifecycle(
    lifecycleScope: LifecycleCoroutineScope,
    action: () -> Unit
) {
    // Clicks closer together than 1000 ms pass through throttleFirst before action is called.
    clicks()
        .throttleFirst(1000L)
        .onEach { action() }
        .launchIn(lifecycleScope)
}

/**
 * 스낵바 표시
 */
fun ViewGroup.showSnackbar(snackbarLayout: View, onRetry: () -> Unit) {
    val snackbar: CustomSnackbar =
        CustomSnackbar(this, snackbarLayout, object : ContentViewCallback {
            override fun animateContentIn(delay: Int, duration: Int) {}

            override fun animateContentOut(delay: Int, duration: Int) {}
        })
    snackbar.view.setBackgroundColor(ContextCompat.getColor(snackbar.view.context, android.R.color.transparent))
    snackbar.view.setPadding(0, 0, 0, 0)
    // The snackbar stays visible for 1800 ms.
    snackbar.setDuration(1800)
    snackbar.show()
}


/**
 * 키보드 숨기기
 */
fun View.hideKeyboard() {
    // HIDE_NOT_ALWAYS leaves the keyboard up if it was forced open.
    clearFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * Lifecycle 스코프에서 Flow 수집
 */
fun Flow<*>.launchInLifecycle(lifecycleScope: LifecycleCoroutineScope?) {
    lifecycleScope?.let {
        // Collection starts in the scope and the returned Deferred is discarded. With a null
        // scope, nothing collects.
        it.async {
            collect()
        }
    }
}

/**
 * Toast 메시지 표시
 */
fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Fragment 에서 Toast 메시지 표시
 */
@JvmName("showFragmentToast")
fun Fragment.showToast(text: String) {
    context?.let { it.showToast(text) }
}

/**
 * Fragment 에서 문자열 리소스로 Toast 메시지 표시
 */
fun Fragment.showToast(resId: Int) {
    // The string is resolved through the fragment's context, so nothing happens when it is
    // detached.
    context?.let { it.showToast(it.getString(resId)) }
}

/**
 * Context 가 없으면 (화면이 떨어진 뒤) 표시하지 않음
 */
@JvmName("showToastOn")
fun showToast(context: Context?, text: String) {
    context?.showToast(text)
}
