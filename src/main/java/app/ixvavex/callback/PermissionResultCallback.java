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

import nd.i_2;
import nd.m_2;

import app.util.SnackbarKt;

/**
 * target is a IxvaVexFragment for permission results and an md.b_2 for upload. Each method casts
 * it that way, so the wrong pairing throws ClassCastException.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final Object target;

    public PermissionResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Boolean obj) {
        IxvaVexFragment fragment = (IxvaVexFragment) this.target;
        // obj is the camera permission grant result.
        if (((Boolean) obj).booleanValue()) {
            File file = null;
            try {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                File externalFilesDir = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // createTempFile adds a unique part before ".jpg", so two captures in the same
                // second still get distinct files.
                file = File.createTempFile("IMG_" + timeStamp + "_", ".jpg", externalFilesDir);
            } catch (Exception e) {
                // Any failure leaves file null; the branch below then cancels the chooser.
                Log.e("IxvaVexFragment", "Error creating image file", e);
            }
            if (file != null) {
                // The camera app receives a content Uri from this FileProvider authority rather
                // than a file path.
                fragment.cameraImageUri = FileProvider.c(fragment.requireContext(), "kr.co.quavorix.brandi_app.fileprovider").b(file);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // "output" is MediaStore.EXTRA_OUTPUT. Flags 2 and 1 grant write and read access
                // to that Uri, so the camera app can store the photo there.
                intent.putExtra("output", fragment.cameraImageUri);
                intent.addFlags(2);
                intent.addFlags(1);
                // Returns without clearing filePathCallback, because the capture result still has
                // to answer it.
                fragment.imageCaptureLauncher.a(intent);
                return;
            } else {
                // Both failure paths answer null and clear the callback, so the page can open
                // another chooser.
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

    /**
     * Posts one gzip-compressed JSON body. A host that cannot be reached yields 500, and a body
     * that cannot be written yields 400. Redirects carry their Location, other non-200 codes carry
     * just the code, and 200 carries the long read from the body. Errors after the body is sent,
     * such as from getResponseCode, propagate as IOException.
     */
    public md.b_2.b_3 upload(md.b_2.a_2 request) throws IOException {
        md.b_2 backend = (md.b_2) this.target;
        URL url = request.a;
        String contentEncodingHeader = "Content-Encoding";
        String loggingTag = "CctTransportBackend";
        String tag = sd.a_2.c(loggingTag);
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", new Object[]{url}));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 seconds; the read timeout comes from backend.g.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.g);
        connection.setDoOutput(true);
        // Redirects are not followed here; 301, 302 and 307 go back to the caller with the
        // Location target.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.9"}));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Write the gzip-compressed JSON request body
        try (OutputStream outputStream = connection.getOutputStream();
             GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            fi.d_2 encoder = backend.a;
            i_2 requestBody = request.b;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
            fi.e_2 config = encoder.a;
            fi.f_2 jsonWriter = new fi.f_2(writer, config.a, config.b, config.c, config.d);
            jsonWriter.h(requestBody);
            jsonWriter.j();
            // Flush moves the JSON into the gzip stream. Closing the resources writes the gzip
            // trailer before the response is read.
            jsonWriter.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            sd.a_2.b(loggingTag, "Couldn't open connection, returning with 500", e);
            return new md.b_2.b_3(500, null, 0L);
        } catch (di.b_2 | IOException e2) {
            sd.a_2.b(loggingTag, "Couldn't encode request, returning with 400", e2);
            return new md.b_2.b_3(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        String statusTag = sd.a_2.c(loggingTag);
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)}));
        }
        sd.a_2.a(loggingTag, "Content-Type: %s", connection.getHeaderField("Content-Type"));
        sd.a_2.a(loggingTag, "Content-Encoding: %s", connection.getHeaderField(contentEncodingHeader));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new md.b_2.b_3(responseCode, new URL(connection.getHeaderField("Location")), 0L);
        } else if (responseCode != 200) {
            return new md.b_2.b_3(responseCode, null, 0L);
        } else {
            try (InputStream inputStream = connection.getInputStream();
                 InputStream responseStream = "gzip".equals(connection.getHeaderField(contentEncodingHeader))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                long responseValue = m_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                return new md.b_2.b_3(responseCode, null, responseValue);
            }
        }
    }
}
