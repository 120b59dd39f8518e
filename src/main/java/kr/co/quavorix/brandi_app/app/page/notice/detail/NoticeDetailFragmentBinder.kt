/*
 * Attaches FragmentDummyBinding to NoticeDetailFragment's already inflated view. The fragment
 * exposes this object through its bind property.
 */
package kr.co.quavorix.brandi_app.app.page.notice.detail

import android.view.View
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding

object NoticeDetailFragmentBinder : (View) -> FragmentDummyBinding {

    override fun invoke(view: View): FragmentDummyBinding {
        val rootView = FragmentDummyBinding.bind(view)
        return rootView
    }
}
