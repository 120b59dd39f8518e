/*
 * Handles the camera permission result. When permission is granted, it creates an empty JPEG under
 * the app's external Pictures directory and exposes it as a FileProvider content Uri in
 * fragment.cameraImageUri. It then launches the image-capture activity to write into that Uri, and
 * CameraResultCallback reads the Uri afterwards. When permission is denied, or the file cannot be
 * created, it shows a snackbar, answers the pending filePathCallback with null and clears it.
 */
package app.ixvavex.callback;

import androidx.activity.result.ActivityResultCallback;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kr.co.quavorix.brandi_app.app.page.ixvavex_frag.IxvaVexFragment;


import app.util.SnackbarKt;

/**
 * target is the IxvaVexFragment whose camera permission result this handles; onActivityResult
 * casts it that way, so any other target throws ClassCastException.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final Object target;

    public PermissionResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        IxvaVexFragment fragment = (IxvaVexFragment) this.target;
        // granted is the camera permission grant result.
        if (((Boolean) granted).booleanValue()) {
            File file = null;
            try {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                // This can return null if storage is unavailable. createTempFile then falls back
                // to the default temporary-file directory.
                File externalFilesDir = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // createTempFile inserts a unique string between prefix and suffix, giving
                // IMG_<timestamp>_<unique>.jpg.
                file = File.createTempFile("IMG_" + timeStamp + "_", ".jpg", externalFilesDir);
            } catch (Exception e) {
                // Any failure leaves file null, which sends control to the failure branch instead
                // of launching the camera.
                Log.e("IxvaVexFragment", "Error creating image file", e);
            }
            if (file != null) {
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws. The Uri is stored before launch because CameraResultCallback reads this
                // field when the capture returns.
                fragment.cameraImageUri = FileProvider.getUriForFile(fragment.requireContext(), "kr.co.quavorix.brandi_app.fileprovider", file);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // "output" is MediaStore.EXTRA_OUTPUT, so the camera writes the full image to this
                // Uri instead of returning a thumbnail.
                intent.putExtra("output", fragment.cameraImageUri);
                // Flags 2 and 1 are FLAG_GRANT_WRITE_URI_PERMISSION and
                // FLAG_GRANT_READ_URI_PERMISSION, letting the camera app write to and read the
                // content Uri.
                intent.addFlags(2);
                intent.addFlags(1);
                // filePathCallback is left untouched here. It stays pending until
                // CameraResultCallback answers it.
                fragment.imageCaptureLauncher.launch(intent);
                return;
            } else {
                SnackbarKt.showFragmentSnackbar(fragment, "파일 생성 실패");
                ValueCallback callback = fragment.filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(null);
                }
                fragment.filePathCallback = null;
                return;
            }
        } else {
            SnackbarKt.showFragmentSnackbar(fragment, "카메라 권한이 필요합니다");
            ValueCallback callback = fragment.filePathCallback;
            if (callback != null) {
                callback.onReceiveValue(null);
            }
            fragment.filePathCallback = null;
            return;
        }
    }
}
