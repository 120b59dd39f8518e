/*
 * Keeps the title's bottom line in step with the scroll position: shown when the scroll view is
 * scrolled away from the top, hidden at the top.
 */
package app.sns.callbacks

import android.view.View
import androidx.core.view.isVisible
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment

/**
 * scroll 시 title bottom line 노출
 */
internal class ProfileEditScrollListener(private val fragment: ProfileEditFragment) :
    View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // canScrollVertically(-1) is true while content can still scroll up; the scroll offsets
        // passed in are not used.
        fragment.binding.viewMainTitleBottomLine.isVisible =
            fragment.binding.scrollView.canScrollVertically(-1)
    }
}
