/*
 * Runs one of three actions, chosen by kind, on a payload whose type must match it. Kind 0 returns
 * the pager's first visible item scroll offset. Kind 1 closes a consent dialog with a false
 * result, and any other kind builds a GoToFilter effect for the delivery screen. Any throwable
 * leaves through rethrow unchanged.
 */
package app.base.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import bundle.BundleOf;
import app.consent2.ConsentDialogFragment;
import delivery.DeliveryEffect;
import storedetail.DeliveryViewModel;
import lazylist.ActionCallback;

public final class LoggingAction implements Function0 {
    public final int kind;
    public final Object payload;

    public LoggingAction(int kind, Object payload) {

        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    ActionCallback pager = (ActionCallback) this.payload;

                    return pager.firstVisibleItemScrollOffset();
                case 1:
                    ConsentDialogFragment it = (ConsentDialogFragment) this.payload;

                    if ((Boolean) it.isInitialized.getValue()) {
                        JSONObject jSONObject = new JSONObject();

                        jSONObject.put("버튼명", "미동의");
                    }
                    // The result bundle with isResult false is sent before dismiss is called.
                    it.sendResult(BundleOf.create(new Pair("isResult", Boolean.FALSE)));
                    it.dismiss(false, false, false);

                    return Unit.INSTANCE;
                default:
                    DeliveryViewModel viewModel = (DeliveryViewModel) this.payload;

                    // The filter route is resolved against the same view model that holds it.
                    return new DeliveryEffect.GoToFilter(viewModel.storeDetailState.filterRoute.resolve(viewModel));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is and the
        // method never returns; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
