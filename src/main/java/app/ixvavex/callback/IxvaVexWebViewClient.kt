/*
 * Handles navigation inside the fragment's WebView. Matching shop URLs are routed to in-app tabs,
 * fragments and activities instead of being loaded in the page. After each page load the client
 * hides the fragment's progress bar and injects a script that keeps an input field focused when a
 * send control is tapped.
 */
package app.ixvavex.callback

import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base2.NavigationAction
import app.main.tracking.GnbMenu
import app.text.AppLoginManager
import com.brandicorp.brandi3.R
import logging.AppLogger
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.ixvavex_frag.IxvaVexFragment
import kr.co.quavorix.brandi_app.app.page.login_act.LoginActivity
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity

class IxvaVexWebViewClient(
    val fragment: IxvaVexFragment
): WebViewClient() {

    /**
     * Returns true when a branch has handled the URL in the app. An unmatched URL or a null
     * request defers to WebViewClient's default behavior.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val targetUrl: String? = request?.url?.toString()
        AppLogger.log("IxvaVex shouldOverrideUrlLoading > $targetUrl")

        if (targetUrl != null) {
            val fragment = this.fragment
            // The branches are tried top to bottom using substring matches, so each specific
            // pattern sits above its broader one. For example, mypage/orderNoMember comes before
            // mypage, and member…/find/id comes before member…/.
            when {
                // The guest order lookup URL opens the guest delivery screen through the global
                // navigation action.
                targetUrl.contains("shop.example/mypage/orderNoMember", false) -> fragment.pushFragment(NavigationAction(R.id.action_global_guestDeliveryFragment))
                targetUrl.contains("shop.example/mypage", false) -> {
                    fragment.activityViewModel.postEvent(PageEvent.SelectTabEvent(GnbMenu.MY_PAGE))
                }
                targetUrl.contains("shop.example/event", false) -> {
                    // Event URLs switch to the HOME tab at position 3.
                    fragment.activityViewModel.postEvent(PageEvent.SelectTabEventAtPositionEvent(GnbMenu.HOME, 3))
                }
                targetUrl.contains("shop.example/faq", false) -> {
                    fragment.startActivity(WebActivity.createIntent(fragment.requireContext(), targetUrl, ""))
                }
                targetUrl.contains("member.shop.example/find/id", false) -> {
                    fragment.startActivity(Intent(fragment.requireActivity(), LoginActivity::class.java).apply {
                        // The login activity is opened with a login manager in FIND_ID mode.
                        putExtra("appLoginManager", AppLoginManager(AppLoginManager.Mode.FIND_ID))
                    })
                }
                targetUrl.contains("member.shop.example/", false) -> {
                    // Any other member-domain URL opens the plain login intent, with no extra
                    // arguments.
                    fragment.startActivity(LoginActivity.Companion.IntentFactory.createLoginIntent(fragment.requireActivity(), null, null, null))
                }
                // The find result serves as the branch condition, and the push happens inside let
                // while that condition is checked. For example, ".../products/12345" captures
                // "12345" and opens that product, while a URL with no digit run gives null and
                // falls to else.
                Regex("shop\\.example/products/(\\d+)").find(targetUrl)?.let { m ->
                    fragment.pushFragment(
                        ProductFragment2.forProductId(m.groupValues[1]))
                } != null -> { }
                else -> return super.shouldOverrideUrlLoading(view, request)
            }
            // Every matched branch reaches this line, which stops the WebView from loading the URL
            // itself.
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The progress bar is hidden on every finished load, before the script is injected.
        fragment.binding.progressBar.visibility = View.GONE
        // Injected script: mousedown on a send-like control while an input was focused cancels the
        // focus change (the tap's own click still sends) and refocuses that input on the next
        // tick, so the field keeps focus after sending.
        view?.evaluateJavascript("""(function() {
    var lastInput = null;

    document.addEventListener('focusin', function(e) {
        if (e.target.tagName === 'INPUT' || e.target.tagName === 'TEXTAREA') {
            lastInput = e.target;
        }
    }, true);

    document.addEventListener('mousedown', function(e) {
        var target = e.target;

        // send 버튼 관련 요소만 처리
        var isSendBtn = target.closest('.send') ||
                        target.closest('[class*="send"]') ||
                        target.closest('button[type="submit"]');

        if (isSendBtn && lastInput) {
            e.preventDefault();
            setTimeout(function() {
                lastInput.focus();
            }, 0);
        }
    }, false);
})();""", null)
    }
}
