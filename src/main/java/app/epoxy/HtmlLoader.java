package app.epoxy;

import app.databinding.WebViewBinding;

public final class HtmlLoader implements Runnable {
    public final String html;
    public final WebViewBinding webView;

    public HtmlLoader(WebViewBinding webViewBinding, String str) {
        this.webView = webViewBinding;
        this.html = str;
    }

    @Override
    public final void run() {
        this.webView.webView.loadData(this.html, "text/html;charset=utf-8", "utf-8");
    }
}
