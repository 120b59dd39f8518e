/*
 * Maps a callback to one of two results picked by kind, and never reads the call argument. Kind 0
 * reads the resumed flag from a HomeEvent.LifecycleChanged payload. Any other kind reads the id of
 * a PbSellerInfoMainData.DataBean payload.
 */
package app.home;

import kotlin.jvm.functions.Function1;

import brandi.response.PbSellerInfoMainData;

public final class CallbackSwitchFunction implements Function1 {
    public final int kind;
    /**
     * Held as Object and cast in invoke, so a payload of the wrong type for the kind fails with
     * ClassCastException on the call, not at construction.
     */
    public final Object payload;

    public CallbackSwitchFunction(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return ((HomeEvent.LifecycleChanged) this.payload).resumed;
            default:
                PbSellerInfoMainData.DataBean dataBean = (PbSellerInfoMainData.DataBean) this.payload;
                // A null bean gives null, not an exception; for example, a bean with id 7 gives
                // Integer 7.
                return dataBean != null ? Integer.valueOf(dataBean.id) : null;
        }
    }
}
