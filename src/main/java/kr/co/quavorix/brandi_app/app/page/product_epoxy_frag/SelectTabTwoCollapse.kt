/*
 * Scrolls the pager to page index 2 and collapses the app bar, reading the fragment's binding at
 * each call.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

class SelectTabTwoCollapse(private val fragment: ProductFragment2){
    fun collapse(){
        val binding = fragment.binding
        binding.viewPager.setCurrentItem(2, true)
        binding.appBarLayout.setExpanded(false)
    }
}
