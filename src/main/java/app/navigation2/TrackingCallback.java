/*
 * OkHttp callback for the event tracking request that only logs its outcome: status 200 logs
 * success, and any other status or an IOException logs failure.
 */
package app.navigation2;

import logging.AppLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class TrackingCallback implements Callback {
    @Override
    public final void onFailure(Call call, IOException error) {
        AppLogger.log("Event Tracking API 실패");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.code() == 200) {
            AppLogger.log("Event Tracking API 성공");
        } else {
            AppLogger.log("Event Tracking API 실패");
        }
        // Closes the response after both branches so its body and connection are released.
        response.close();
    }
}
