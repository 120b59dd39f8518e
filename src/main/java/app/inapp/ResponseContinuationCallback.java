/*
 * Connects a callback-based HTTP response to a suspended coroutine. Success resumes the coroutine
 * with the response JSON; failure resumes it with an exception whose message is built from the
 * status code.
 */
package app.inapp;

import app.messages.ErrorMessageSource;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

import org.json.JSONObject;

public final class ResponseContinuationCallback extends HttpClient.ResponseHandler {
    public final CancellableContinuation continuation;

    public ResponseContinuationCallback(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFailure(int code, JSONObject response) {
        super.onFailure(code, response);
        CancellableContinuation cancellableContinuation = this.continuation;
        // The isActive check skips resuming a continuation that is already cancelled or completed.
        if (cancellableContinuation.isActive()) {
            Result.Companion companion = Result.Companion;
            cancellableContinuation.resumeWith(ResultKt.createFailure(new Exception(ErrorMessageSource.format(code, "HTTP "))));
        }
    }

    @Override
    public final void onSuccess(int code, JSONObject response) {
        super.onSuccess(code, response);
        CancellableContinuation cancellableContinuation = this.continuation;
        if (cancellableContinuation.isActive()) {
            Result.Companion companion = Result.Companion;
            cancellableContinuation.resumeWith(response);
        }
    }
}
