/*
 * Stateless click listener whose handler only reads the OrderFragment companion object and takes
 * no other action.
 */
package app.order2;

import android.view.View;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment;

public final class OrderFragmentClickListener implements View.OnClickListener {
    public OrderFragmentClickListener() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderFragment.Companion companion = OrderFragment.Companion;
    }
}
