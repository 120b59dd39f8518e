/*
 * On every resume, refreshes the My Page view model unless it reports the refresh as skipped, then
 * dispatches Resume.
 */
package kr.co.quavorix.brandi_app.app.page.main_my_page_frag

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.base.ui.uiState

internal class MyPageResumeObserver(
    private val owner: MyPageScreenContent,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            owner.viewModel.run {
                if (!isRefreshSkipped()) {
                    dispatch(MyPageContract.Intent.Refresh)
                    // RefreshItems is sent only when the collected items list is non-empty; with
                    // an empty list, only Refresh is sent.
                    if (owner.collectValue(uiState.items).isNotEmpty()) {
                        dispatch(MyPageContract.Intent.RefreshItems)
                    }
                }
                // Resume goes out after any refresh intents, and it is sent even when the refresh
                // is skipped.
                dispatch(MyPageContract.Intent.Resume)
            }
        }
    }
}
