package app.event

import android.view.View
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment

class TopScrollHider(private val fragment: EventPageFragment) : Function2<Int, Int, Unit> {

    /**
     * The keyboard opening, whatever its bottom gap and height, hides the scroll-to-top button.
     */
    override fun invoke(left: Int, top: Int) {
        fragment.binding.ibtnTopScroll.visibility = View.GONE
    }

}
