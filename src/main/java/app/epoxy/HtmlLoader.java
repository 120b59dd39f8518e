/*
 * A Runnable that loads an HTML string, as UTF-8 text/html with no base URL and no history URL,
 * into the WebView of an event item binding.
 */
package app.epoxy;

import kr.co.quavorix.brandi_app.databinding.EpoxyItemEventBinding;

public final class HtmlLoader implements Runnable {
    public final String html;
    public final EpoxyItemEventBinding webView;

    public HtmlLoader(EpoxyItemEventBinding webViewBinding, String html) {
        this.webView = webViewBinding;
        this.html = html;
    }

    @Override
    public final void run() {
        this.webView.webView.loadDataWithBaseURL(null, this.html, "text/html", "utf-8", null);
    }
}
