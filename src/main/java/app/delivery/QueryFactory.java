/*
 * Defers one of two values by kind. Kind 0 wraps the String payload in an updated-order-by-id
 * request event. Any other kind reads the "query" string from a store list fragment's arguments
 * and wraps it.
 */
package app.delivery;

import args.ArgumentWrapper;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.stores.StoreListFragment;

public final class QueryFactory implements Function0 {
    public final int kind;
    public final Object payload;

    public QueryFactory(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // requireArguments is called when invoke runs, so the fragment must have arguments
                // by then; a missing query key passes null on to wrap.
                String query = ((StoreListFragment)this.payload).requireArguments().getString("query");
                return ArgumentWrapper.wrap(query);
            }
            case 0: 
        }
        String orderId = (String)this.payload;
        return new OrderEvent.UpdateEvent.GetUpdatedOrderById(orderId);
    }
}
