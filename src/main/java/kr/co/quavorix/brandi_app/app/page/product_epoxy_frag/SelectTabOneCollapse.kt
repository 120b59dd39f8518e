/*
 * Smooth-scrolls the pager to page index 1 and collapses the app bar to show that page.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

import app.databinding.MainScreenBinding

class SelectTabOneCollapse(private val binding: MainScreenBinding) {
    fun collapse(){
        binding.viewPager.setCurrentItem(1, true)
        binding.appBarLayout.setExpanded(false)
    }
}
