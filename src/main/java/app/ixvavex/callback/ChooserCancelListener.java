/*
 * Runs when the image-source dialog is dismissed without a choice. It answers the pending
 * file-chooser callback with null and clears it, so the page's file input is released and the next
 * request starts with no stale callback.
 */
package app.ixvavex.callback;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

import kr.co.quavorix.brandi_app.app.page.ixvavex_frag.IxvaVexFragment;

public final class ChooserCancelListener implements DialogInterface.OnCancelListener {
    public final IxvaVexFragment fragment;

    public ChooserCancelListener(IxvaVexFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        IxvaVexFragment host = this.fragment;

        ValueCallback callback = host.filePathCallback;
        if (callback != null) {
            callback.onReceiveValue(null);
        }

        host.filePathCallback = null;
    }
}
