package di

import kr.co.quavorix.brandi_app.app.base.adapter.BaseFragmentPagerAdapter

/**
 * Moves the adapter's pager to the adapter's start position, without animation.
 */
class AdapterSetupTask(private val adapter: BaseFragmentPagerAdapter) : Runnable {

    override fun run() {
        adapter.viewPager?.setCurrentItem(adapter.startPosition, false)
    }
}
