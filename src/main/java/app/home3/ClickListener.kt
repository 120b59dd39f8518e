/*
 * Handles a click in one of two ways chosen by type. With 0, target is an InvitationFragment: the
 * referral code from its recommendData is copied to the clipboard under a fixed label, then a
 * snackbar is shown. With any other value, target is a DownloadBanner that gets hidden.
 */
package app.home3

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import app.util.showFragmentSnackbar
import com.navercorp.nid.oauth.view.DownloadBanner
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.InvitationFragment

class ClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The target must match the type; a mismatched pair throws ClassCastException at
                // this cast.
                val invitationFragment = target as InvitationFragment
                (invitationFragment.activity
                    ?.getSystemService("clipboard") as ClipboardManager)
                    .setPrimaryClip(
                        ClipData.newPlainText(
                            "\uCD94\uCC9C\uC778 \uCF54\uB4DC",
                            invitationFragment.recommendData?.data?.code
                        )
                    )
                invitationFragment.showFragmentSnackbar("\uCD94\uCC9C\uC778 \uCF54\uB4DC\uAC00 \uBCF5\uC0AC\uB418\uC5C8\uC5B4\uC694.")
            }
            else -> {
                val downloadBanner = target as DownloadBanner
                // 8 is View.GONE, so the banner also stops taking up layout space.
                downloadBanner.setVisibility(8)
            }
        }
    }
}
