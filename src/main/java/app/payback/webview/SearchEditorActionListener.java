/*
 * Handles the URL field's keyboard action. On the Go action it stores the typed text as the
 * fragment's url, loads it in the WebView when one exists, and closes the keyboard.
 */
package app.payback.webview;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import app.databinding.FragmentProductWebBinding;

import kr.co.quavorix.brandi_app.app.page.payback.products_web.ProductWebFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ProductWebFragment fragment;
    public final FragmentProductWebBinding binding;

    public SearchEditorActionListener(FragmentProductWebBinding binding, ProductWebFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 2 is EditorInfo.IME_ACTION_GO; other actions are ignored yet still reported as handled,
        // since the method returns true for every action.
        if (actionId == 2) {
            FragmentProductWebBinding binding = this.binding;
            String text = binding.urlInput.getText().toString();
            ProductWebFragment fragment = this.fragment;
            fragment.url = text;
            WebView webView = fragment.webView;
            if (webView != null) {
                webView.loadUrl(text == null ? "" : text);
            }
            fragment.closeKeyboard(binding.urlInput);
        }
        return true;
    }
}
