/*
 * A single Kotlin callback class that runs one of two actions chosen by kind. Kind 0 sends a
 * product tag list event built from a tag payload and returns Unit. Any other kind reads an int
 * argument from a fragment payload and returns it wrapped.
 */
package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import arguments.ArgumentWrapper;
import kr.co.quavorix.brandi_app.app.page.notice.detail.NoticeDetailFragment;
import app.navigation.ProductEvent2;
import product.ProductContent;

public final class DispatchingLambda implements Function0<Object> {
    // Selects which action invoke() runs on the payload.
    public final int kind;
    public final Object payload;

    public DispatchingLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        int i = kind;
        Object payload = this.payload;
        switch (i) {
            case 0: {
                ProductContent.Item.TagList ids = (ProductContent.Item.TagList) payload;
                new ProductEvent2.GoToProductTagListEvent(ids.tagId, ids.tagName).sendEvent();
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, so the payload must then be a
            // NoticeDetailFragment with its arguments already set; any other payload type throws
            // ClassCastException.
            default: {
                return ArgumentWrapper.wrap(((NoticeDetailFragment) payload).requireArguments().getInt("notice_id"));
            }
        }
    }
}
