/*
 * Runs one of three actions, chosen by kind, on a payload of the matching type. Kind 0 returns the
 * view model's initial state, and kind 1 refreshes a paged Compose view model. Any other kind
 * opens the product option sheet. Throwables pass through rethrow unchanged.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

import org.json.JSONObject;

import brandi.response.BookMarkRoute.OrderModelGroup;

public final class SafeRunnable implements Function0 {
    public final int kind;
    public final Object payload;

    public SafeRunnable(int kind, Object payload) {

        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return ((BaseMviViewModel) this.payload).createInitialState();
                case 1:
                    ((PagedComposeViewModel) this.payload).onRefresh();

                    return Unit.INSTANCE;
                default:
                    ProductFragment2 it = (ProductFragment2) this.payload;

                    OrderModelGroup value = (OrderModelGroup) it.getViewModel().orderModelGroup.getValue();
                    // The sheet opens only when the view model already holds an order model group.
                    // With none, nothing is shown and Unit is returned.
                    if (value != null) {
                        it.showOptionSheet(value);

                        JSONObject jSONObject = new JSONObject();

                        jSONObject.put("신상할인여부", value.isNewProductDiscount());
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast throws the original throwable as it is, so the method never
        // returns normally.
        throw (T) thrown;
    }
}
