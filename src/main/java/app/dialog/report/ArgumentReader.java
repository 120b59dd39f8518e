/*
 * Reads fragment state for one of two callbacks chosen by $callbackId. Each branch casts the held
 * fragment to its own type, so the id and the fragment's class must match or invoke throws a
 * ClassCastException.
 */
package app.dialog.report;

import android.os.BaseBundle;

import androidx.fragment.app.q_2;

import dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.dialog.report.ReviewReportDialogFragment;

public final class ArgumentReader implements Function0 {
    public final int $callbackId;
    public final q_2 fragment;

    public ArgumentReader(q_2 focusedScreen, int callbackId) {
        this.$callbackId = callbackId;
        this.fragment = focusedScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.$callbackId) {
            case 0: {
                BaseBundle arguments = ((ReviewReportDialogFragment) this.fragment).getArguments();
                // The result is null when the fragment has no arguments bundle or the bundle has
                // no "reviewId" entry.
                return arguments != null ? arguments.getString("reviewId") : null;
            }
            default:
                ((BaseDialogFragment) this.fragment).k(false, false, false);
                return Unit.INSTANCE;
        }
    }
}
