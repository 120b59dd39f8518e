/*
 * Share callback receiving a SharingResult or a Throwable: on failure it logs the error and shows
 * its message in a snackbar on the fragment; on success it logs the result and starts the result's
 * intent from the stored context.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import logging.AppLogger;
import app.util.SnackbarKt;

import com.kakao.sdk.share.model.SharingResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareResultHandler implements Function2 {
    public final Fragment activity;
    public final Context context;

    public ShareResultHandler(Context context, Fragment activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SharingResult sharingResult = (SharingResult) p1;
        Throwable throwable = (Throwable) p2;

        // Failure is decided by the throwable alone; a non-null throwable wins even if a result is
        // also given.
        if (throwable != null) {
            AppLogger.log("ShareClient: onFailure(errorResult: " + throwable + ")");
            String message = throwable.getMessage();
            // A failure without a message is logged but shows no snackbar.
            if (message != null) {
                SnackbarKt.showFragmentSnackbar(this.activity, message);
            }
        } else {
            AppLogger.log("ShareClient: onSuccess(result: " + sharingResult + "?)");
            Intent intent = null;
            if (sharingResult != null) {
                intent = sharingResult.getIntent();
            }
            this.context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
