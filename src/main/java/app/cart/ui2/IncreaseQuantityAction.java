/*
 * Handles the plus button for one cart product, mirroring DecreaseQuantityAction. A read-only row
 * does nothing. Otherwise it calls b() on scrollState when one is given, runs quantityState,
 * parses the quantity text and adds one. It then passes the new text, wrapped in an h0_2 value, to
 * onQuantityChanged with the product, the NoticeDetailBuilder and onChanged.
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

public final class IncreaseQuantityAction implements Function0 {
    public final boolean readOnly;
    public final g5_2 scrollState;
    public final ClickActionReference quantityState;
    public final g1_2 quantityText;
    public final ProductPage.CartData.CartProductGroup.CartProduct slotScope;
    public final NoticeDetailBuilder listState;
    public final CartItemCheckedRef onChanged;

    public IncreaseQuantityAction(boolean readOnly, g5_2 scrollState, ClickActionReference quantityState, g1_2 quantityText, ProductPage.CartData.CartProductGroup.CartProduct slotScope, NoticeDetailBuilder listState, MainViewModel viewModel, CartItemCheckedRef onChanged) {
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
        if(this.readOnly) {
            return Unit.INSTANCE;
        }

        g5_2 keyboard = this.scrollState;
        if(keyboard != null) {
            keyboard.b();
        }

        // This call comes before the text is read, so its effect on the field is included in the
        // parsed value.
        this.quantityState.invoke();
        g1_2 text = this.quantityText;
        // Empty or non-numeric text counts as 0, as with the minus button. For example, "5" becomes "6".
        int current;
        try {
            // Integer.parseInt throws for text with spaces or a decimal point, or for a value
            // outside int range. The catch turns each of these into 0, so "1.5" gives "1".
            current = Integer.parseInt((String)text.getValue());
        } catch(NumberFormatException e) {
            current = 0;
        }
        String increased = String.valueOf(current + 1);
        CartProductItemsKt.onQuantityChanged(this.slotScope, text, new h0_2(6, 0L, increased), this.listState, this.onChanged);
        return Unit.INSTANCE;
    }
}
