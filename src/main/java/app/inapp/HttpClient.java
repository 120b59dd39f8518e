/*
 * Sends JSON POST requests on background threads and turns each response into a JSON object handed
 * to a ResponseHandler. updateBaseUrl stores the server root in the shared baseUrl field, which
 * HttpRequestTask prefixes to every request path, so it has to run before post. readResponse reads
 * the body, wraps non-JSON text, and picks onSuccess or onFailure from the status code.
 */
package app.inapp;

import app.errors.ErrorReporter;
import org.json.JSONException;
import org.json.JSONObject;

public final class HttpClient {
    public static String baseUrl;

    public static void readResponse(java.net.HttpURLConnection connection, HttpClient.ResponseHandler responseHandler) throws java.io.IOException, JSONException {
        int responseCode = connection.getResponseCode();
        java.io.InputStream inputStream;
        try {
            // If the normal input stream throws FileNotFoundException, the body is read from the
            // error stream instead, so error responses still reach the handler.
            inputStream = new java.io.BufferedInputStream(connection.getInputStream());
        } catch (java.io.FileNotFoundException e) {
            inputStream = new java.io.BufferedInputStream(connection.getErrorStream());
        }

        java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(inputStream, java.nio.charset.StandardCharsets.UTF_8));
        StringBuilder body = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // Each line is rejoined with a newline; the trailing one is removed by the trim
                // below.
                body.append(line).append('\n');
            }
        } catch (java.io.IOException e) {
            // A read failure is reported and whatever was read so far is still parsed and passed
            // on.
            ErrorReporter.report(e);
        } finally {
            try { inputStream.close(); } catch (java.io.IOException e) { ErrorReporter.report(e); }
        }

        JSONObject json;
        String responseStr = body.toString().trim();
        try {
            // A body that is not a JSON object, including an empty one, is wrapped as {"raw":
            // text}; for example a body of OK becomes {"raw":"OK"}.
            json = new JSONObject(responseStr);
        } catch (Exception e) {
            json = new JSONObject();
            json.put("raw", responseStr);
        }

        // Both 2xx and 3xx codes count as success: 302 calls onSuccess, 404 calls onFailure.
        if (responseCode >= 200 && responseCode < 400) {
            responseHandler.onSuccess(responseCode, json);
        } else {
            responseHandler.onFailure(responseCode, json);
        }
    }

    public static void updateBaseUrl() {
        // Stage ordinals 0, 1 and 2 map to codes 1, 2 and 3 and any other ordinal to 4; for
        // example ordinal 2 gives 3, which selects the stg host below.
        int ordinal = ((SdkEnvironment) StageHolder.currentStage.getValue()).ordinal();
        int value = ordinal != 0 ?
                    ordinal != 1 ?
                    ordinal != 2 ? 4 : 3 : 2 : 1;

        // The system property "blux.baseUrl" names the server for every stage. Without it the
        // stages use their default hosts; the local stage has none, so it needs the property.
        String url = System.getProperty("blux.baseUrl");
        if (url == null) {
            switch (value){
                case 3: url = "https://api.analytics.example/stg"; break;
                case 2: url = "https://api.analytics.example/dev"; break;
                case 1: url = null; break;
                case 4: url = "https://api.analytics.example/prod"; break;
                // value is always 1 to 4, so this branch is not reached.
                default: throw null;
            };
        }
        baseUrl = url;
    }

    public static void post(String authorization, String url, JSONObject body, HttpClient.ResponseHandler responseHandler) {
        // A null handler is replaced by the default one, which only logs the outcome.
        HttpClient.ResponseHandler safeHandler = responseHandler == null ? new HttpClient.ResponseHandler() : responseHandler;
        // Each call starts its own thread, so handler callbacks run on that thread, not the
        // caller's.
        new Thread(new HttpRequestTask(url, body, authorization, "POST", safeHandler)).start();
    }

    /**
     * Default handler that only logs; subclasses override either method to act on the result.
     */
    public static class ResponseHandler {

        public void onSuccess(int responseCode, JSONObject jsonResponse){
            UtilsKtKt.logVerbose("HTTPClient.ResponseHandler.onSuccess: " + jsonResponse.toString());
        }

        public void onFailure(int responseCode, JSONObject jsonResponse){
             UtilsKtKt.logError("HTTPClient.ResponseHandler.onFailure: " + jsonResponse.toString() + " responseCode: " + responseCode);
        }
    }
}
