package pagecallbacks

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2

/**
 * Click on a product page link, chosen by kind. Kind 1: the tag link opens the detail tab (page 0,
 * where the product's tags are listed) and collapses the app bar over it.
 */
class ProductTagClick(private val kind: Int, private val target: Any) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> {
                val binding = (target as ProductFragment2).binding
                binding.viewPager.setCurrentItem(0, true)
                binding.appBarLayout.setExpanded(false)
            }
        }
    }
}
