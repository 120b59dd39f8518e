/*
 * Handles a press of the minus button for one cart product. Unless the row is read only, it calls
 * b() on scrollState if one is given, runs quantityState, reads the current quantity text and
 * lowers it by one. It then hands the new text to onQuantityChanged along with the product, the
 * NoticeDetailBuilder and the onChanged callback. It follows the same steps, in the same order, as
 * IncreaseQuantityAction.
 */
package app.cart.ui2;

import app.delivery.ui.ClickActionReference;
import app.mapping.NoticeDetailBuilder;

import brandi.response.ProductPage;

import cart.CartItemCheckedRef;

import d2.g5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;

import q2.h0_2;

import u0.g1_2;

public final class DecreaseQuantityAction implements Function0 {
    public final boolean readOnly;
    public final g5_2 scrollState;
    public final ClickActionReference quantityState;
    public final g1_2 quantityText;
    public final ProductPage.CartData.CartProductGroup.CartProduct slotScope;
    public final NoticeDetailBuilder listState;
    public final CartItemCheckedRef onChanged;

    public DecreaseQuantityAction(boolean readOnly, g5_2 scrollState, ClickActionReference quantityState, g1_2 quantityText, ProductPage.CartData.CartProductGroup.CartProduct slotScope, NoticeDetailBuilder listState, MainViewModel viewModel, CartItemCheckedRef onChanged) {
        super();
        this.readOnly = readOnly;
        this.scrollState = scrollState;
        this.quantityState = quantityState;
        this.quantityText = quantityText;
        this.slotScope = slotScope;
        this.listState = listState;
        this.onChanged = onChanged;
    }

    @Override
    public final Object invoke() {
        // Read-only rows return before any side effect, so no callback runs and the quantity does
        // not change.
        if(this.readOnly) {
            return Unit.INSTANCE;
        }

        g5_2 keyboard = this.scrollState;
        // A null scrollState is skipped, and the rest of the steps still run.
        if(keyboard != null) {
            keyboard.b();
        }

        // quantityState runs before the text is read, so the value read is whatever the field
        // holds after that call.
        this.quantityState.invoke();
        g1_2 text = this.quantityText;
        Integer parsed = tp.q_2.g((String)text.getValue());
        // Text that is not a number counts as 0
        int quantity = parsed != null ? parsed.intValue() : 0;
        // For example, "5" gives 4 and the text "4" is sent. This step applies no lower bound of
        // its own.
        quantity = quantity + -1;
        h0_2 value = new h0_2(6, 0L, String.valueOf(quantity));
        CartProductItemsKt.onQuantityChanged(this.slotScope, text, value, this.listState, this.onChanged);
        return Unit.INSTANCE;
    }
}
