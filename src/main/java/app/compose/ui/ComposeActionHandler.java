/*
 * Adapts a two-argument call into one of two renders chosen by a variant number. Variant 0 passes
 * its captured string to ShippingInfoRow.ShippingInfoRow; any other variant calls EmptyMessage on
 * a captured SearchScreen.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen;

import u0.e2_2;

public final class ComposeActionHandler implements Function2 {
    public final int variant;
    /**
     * Holds a String for variant 0 and a SearchScreen otherwise; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object target;

    public ComposeActionHandler(int changed, int variant, Object obj) {
        this.variant = variant;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String message = (String) this.target;
                u0.k_2 composer = (u0.k_2) obj;
                ((Integer) obj2).getClass();
                ShippingInfoRow.ShippingInfoRow(message, composer, e2_2.a(1));
                return Unit.INSTANCE;
            default:
                SearchScreen screen = (SearchScreen) this.target;
                u0.k_2 composer2 = (u0.k_2) obj;
                ((Integer) obj2).getClass();
                // This path passes the value from e2_2.a(9), while the variant 0 path passes the
                // value from e2_2.a(1).
                screen.EmptyMessage(composer2, e2_2.a(9));
                return Unit.INSTANCE;
        }
    }
}
