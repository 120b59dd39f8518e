/*
 * Runnable that performs one HTTP request on whatever thread runs it: it joins HttpClient.baseUrl
 * with the path, sets stage-dependent timeouts and JSON headers, writes the body, then hands the
 * connection to HttpClient.readResponse. Any exception is reported and turned into an onFailure
 * call with code 0, and the connection is disconnected in every case.
 */
package app.inapp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.errors.ErrorReporter;
import org.json.JSONObject;

public final class HttpRequestTask implements Runnable {
    public final String url;
    public final JSONObject body;
    public final String authorization;
    public final String method;
    public final HttpClient.ResponseHandler responseHandler;

    public HttpRequestTask(String url, JSONObject body, String authorization, String method, HttpClient.ResponseHandler responseHandler) {
        this.url = url;
        this.body = body;
        this.authorization = authorization;
        this.method = method;
        this.responseHandler = responseHandler;
    }

    @Override
    public final void run() {
        String url = this.url;
        JSONObject body = this.body;
        String authorization = this.authorization;
        String method = this.method;
        HttpClient.ResponseHandler responseHandler = this.responseHandler;

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(HttpClient.baseUrl + url).openConnection();
            // The local stage gets longer limits, 15 s to connect and 30 s to read, against 5 s
            // and 10 s elsewhere.
            boolean isLocal = ((SdkEnvironment) StageHolder.currentStage.getValue()) == SdkEnvironment.LOCAL;

            connection.setUseCaches(false);
            connection.setConnectTimeout(isLocal ? 15000 : 5000);
            connection.setReadTimeout(isLocal ? 30000 : 10000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Authorization", authorization);
            connection.setRequestProperty("X-BLUX-SDK-INFO", "native-0.5.18");

            if (isLocal) {
                // Sent only on the local stage.
                connection.setRequestProperty("ngrok-skip-browser-warning", "1");
            }

            connection.setRequestMethod(method);

            byte[] bodyBytes = body.toString().getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count; for example "é" adds
            // two bytes, so a wrong count would cut or stall the upload.
            connection.setFixedLengthStreamingMode(bodyBytes.length);
            // try-with-resources closes the output stream before the response is read.
            try (OutputStream outputStream = connection.getOutputStream()) {
                outputStream.write(bodyBytes);
            }

            UtilsKtKt.logVerbose("HTTP " + method + " " + url + " body: " + body);

            HttpClient.readResponse(connection, responseHandler);
        } catch (Exception e) {
            ErrorReporter.report(e);
            try {
                JSONObject errorJson = new JSONObject();
                errorJson.put("message", e.getMessage());
                errorJson.put("localizedMessage", e.getLocalizedMessage());
                // The failure JSON carries the exception messages; an exception from the handler
                // itself is swallowed so it cannot escape the thread.
                responseHandler.onFailure(0, errorJson);
            } catch (Exception ignored) {}
        } finally {
            if (connection != null) {
                // Runs on success and failure alike.
                connection.disconnect();
            }
        }
    }
}
