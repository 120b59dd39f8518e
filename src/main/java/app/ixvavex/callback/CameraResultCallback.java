/*
 * Delivers the outcome of a camera capture to the WebView file-chooser callback that the fragment
 * holds. If the capture returns RESULT_OK and the fragment has a cameraImageUri, set before the
 * capture was launched, the callback receives a one-element array with that Uri. Every other case
 * passes null, so the web page's file input is never left waiting. filePathCallback is cleared at
 * the end in all cases.
 */
package app.ixvavex.callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import android.net.Uri;
import android.webkit.ValueCallback;

import kotlin.Unit;

import kr.co.quavorix.brandi_app.app.page.ixvavex_frag.IxvaVexFragment;

public final class CameraResultCallback implements ActivityResultCallback<ActivityResult> {
    public final IxvaVexFragment fragment;

    public CameraResultCallback(IxvaVexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK. A cancelled or failed capture takes the outer else branch and
        // reports null.
        if (result.getResultCode() == -1) {
            Uri cameraImageUri = this.fragment.cameraImageUri;
            Unit unit = null;
            if (cameraImageUri != null) {
                IxvaVexFragment host = this.fragment;
                ValueCallback callback = host.filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(new Uri[]{cameraImageUri});
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    ValueCallback pendingCallback = host.filePathCallback;
                    if (pendingCallback != null) {
                        pendingCallback.onReceiveValue(null);
                        Unit unit2 = Unit.INSTANCE;
                    }
                }
            } else {
                ValueCallback callback = this.fragment.filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(null);
                    Unit unit2 = Unit.INSTANCE;
                }
            }
        } else {
            ValueCallback callback = this.fragment.filePathCallback;
            if (callback != null) {
                callback.onReceiveValue(null);
                Unit unit2 = Unit.INSTANCE;
            }
        }
        // Clearing the field here means a later chooser request cannot be answered with this
        // capture's Uri.
        this.fragment.filePathCallback = null;
    }
}
