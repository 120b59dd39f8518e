/*
 * Runs one of three callbacks chosen by kind, each acting on target. Kind 0 rebuilds the tag
 * list's models. Kind 1 prepends a float taken from a packed long. Any other kind refreshes the
 * product fragment's tab titles when a DeliveryStartEvent arrives.
 */
package app.producttag

import android.widget.TextView
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2
import kr.co.quavorix.brandi_app.app.page.product_frag.product_tag.ProductTagListFragment
import y2.n_2

class `ProductTagActions`(val kind: Int, val target: Any) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // value is ignored here; only the controller's model build is requested.
            0 -> {
                val fragment = target as ProductTagListFragment
                fragment.controller.requestModelBuild()
            }
            1 -> {
                val list = target as MutableList<Any?>
                // The value is inserted at index 0. For example, a = 0x0000000500000003 adds 5.0f.
                val size = value as n_2
                // upper 32 bits of the packed value
                list.add(0, (size.a shr 32).toInt().toFloat())
            }
            else -> {
                val fragment = target as ProductFragment2
                // Other events do nothing. The loop writes the adapter's title for each page into
                // that tab's tvTitle.
                if (value is PageEvent.DeliveryEvent.DeliveryStartEvent) {
                    val tabLayout = fragment.binding.tabLayout
                    val viewPager = tabLayout.viewPager
                    val adapter = checkNotNull(viewPager.adapter)
                    for (i in 0 until adapter.count) {
                        tabLayout.tabStrip.getChildAt(i).findViewById<TextView>(R.id.tvTitle).text =
                            if (checkNotNull(viewPager.adapter).getPageTitle(i) != null) {
                                checkNotNull(viewPager.adapter).getPageTitle(i).toString()
                            } else {
                                null
                            }
                    }
                }
            }
        }
    }
}
