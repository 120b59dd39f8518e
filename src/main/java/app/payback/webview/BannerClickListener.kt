/*
 * Routes a view click by `kind`. Kind 0 treats `target` as a ProductWebFragment, calls `l()` on
 * its activity's nav controller and then sends a back event. Any other kind treats `target` as a
 * DownloadBanner and calls `a()` on it.
 */
package app.payback.webview

import android.view.View
import com.navercorp.nid.oauth.view.DownloadBanner
import kr.co.quavorix.brandi_app.app.page.payback.products_web.ProductWebFragment
import app.navigation.PbNavigationEvent.PbBackEvent

class BannerClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if `target` does not match `kind`.
                val fragment = target as ProductWebFragment
                // If the fragment has no activity, the safe calls skip this step, but the back
                // event below is still sent.
                fragment.activity?.getNavController()?.l()
                PbBackEvent.instance.send()
                return
            }

            else -> {
                val banner = target as DownloadBanner
                DownloadBanner.c
                banner.a()
                return
            }
        }
    }
}
