/*
 * Passes the Uri returned by a content-picking activity to the fragment's pending WebView file
 * callback. Only a RESULT_OK result whose Intent carries non-null data yields a one-element array.
 * A cancelled result, a missing Intent or missing data all report null, and filePathCallback is
 * cleared afterward in every branch.
 */
package app.ixvavex.callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import kr.co.quavorix.brandi_app.app.page.ixvavex_frag.IxvaVexFragment;

public final class ChooserResultCallback implements ActivityResultCallback<ActivityResult> {
    public final IxvaVexFragment fragment;

    public ChooserResultCallback(IxvaVexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        ActivityResult result = activityResult;
        int resultCode = result.getResultCode();
        IxvaVexFragment host = fragment;
        if (resultCode == -1) {
            Intent intent = result.getData();
            Uri data = null;
            // getData() on the result is null when the activity returned no Intent, so data stays
            // null and the null branch runs.
            if (intent != null) {
                data = intent.getData();
            }
            if (data != null) {
                ValueCallback callback = host.filePathCallback;
                if (callback != null) {
                    // Only the single Uri from intent.getData() is forwarded. Any items in the
                    // Intent's ClipData are not read.
                    callback.onReceiveValue(new Uri[]{data});
                }
            } else {
                ValueCallback callback = host.filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(null);
                }
            }
        } else {
            ValueCallback callback = host.filePathCallback;
            if (callback != null) {
                callback.onReceiveValue(null);
            }
        }
        host.filePathCallback = null;
    }
}
