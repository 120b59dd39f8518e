/*
 * Confirms a BaseDialogFragment: it sends a bundle with isResult set to true, dismisses the
 * dialog, and returns Unit.
 */
package app.callback;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.core.os.BundleKt;

public final class ResultDismissAction implements Function0
{
    public final BaseDialogFragment fragment;

    public ResultDismissAction(BaseDialogFragment _fragment)
    {
        fragment = _fragment;
    }

    @Override
    public final Object invoke()
    {
        // The result is sent first, and only then is the dialog dismissed.
        fragment.sendResult(BundleKt.bundleOf(new Pair<>("isResult", true)));
        fragment.dismiss();

        return Unit.INSTANCE;
    }
}
