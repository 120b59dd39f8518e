/*
 * Connects the fragment's WebView to its UI. Page-load progress is mirrored into the binding's
 * progress bar. File-input requests are answered by showing a two-item dialog. onShowFileChooser
 * stores the WebView's callback on the fragment, where the dialog listeners and activity-result
 * callbacks later answer and clear it.
 */
package app.ixvavex.callback;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.base2.BaseFragment;

import kr.co.quavorix.brandi_app.databinding.FragmentIxvavexBinding;

import kr.co.quavorix.brandi_app.app.page.ixvavex_frag.IxvaVexFragment;

public final class IxvaVexChromeClient extends WebChromeClient {
    public final IxvaVexFragment fragment;

    public IxvaVexChromeClient(IxvaVexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(WebView webview, int newProgress) {
        BaseFragment host = this.fragment;
        ((FragmentIxvavexBinding) host.getBinding()).progressBar.setProgress(newProgress);
        // 100 means loading is complete, so the bar is hidden. Any lower value shows it again, so
        // a new navigation displays progress once more.
        if (newProgress == 100) {
            ((FragmentIxvavexBinding) host.getBinding()).progressBar.setVisibility(View.GONE);
        } else {
            ((FragmentIxvavexBinding) host.getBinding()).progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webview, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        IxvaVexFragment host = this.fragment;

        // An earlier request that was never answered gets null first. Overwriting the field
        // without answering would leave that request pending.
        ValueCallback callback = host.filePathCallback;
        if (callback != null) {
            callback.onReceiveValue(null);
        }

        host.filePathCallback = valueCallback;

        String[] items = {"카메라", "갤러리"};
        AlertDialog.Builder builder = new AlertDialog.Builder(host.requireContext())
                .setTitle("이미지 선택")
                .setItems(items, new ChooserItemListener(host))
                .setOnCancelListener(new ChooserCancelListener(host));
        builder.show();
        // Returning true tells WebView that valueCallback will be invoked later, by one of the
        // listeners or result callbacks.
        return true;
    }
}
