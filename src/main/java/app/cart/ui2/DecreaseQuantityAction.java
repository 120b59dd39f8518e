package app.cart.ui2;

import app.delivery.ui.ClickActionReference;
import app.mapping.NoticeDetailBuilder;

import brandi.response.ProductPage;

import cart.CartItemCheckedRef;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;

/**
 * Minus button for a cart product's quantity field. It is a no-op when readOnly.
 */
public final class DecreaseQuantityAction implements Function0 {
    public final boolean readOnly;
    public final SoftwareKeyboardController scrollState;
    public final ClickActionReference quantityState;
    public final MutableState quantityText;
    public final ProductPage.CartData.CartProductGroup.CartProduct slotScope;
    public final NoticeDetailBuilder listState;
    public final CartItemCheckedRef onChanged;

    public DecreaseQuantityAction(boolean readOnly, SoftwareKeyboardController scrollState, ClickActionReference quantityState, MutableState quantityText, ProductPage.CartData.CartProductGroup.CartProduct slotScope, NoticeDetailBuilder listState, MainViewModel viewModel, CartItemCheckedRef onChanged) {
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

        SoftwareKeyboardController keyboard = this.scrollState;
        if(keyboard != null) {
            keyboard.hide();
        }

        this.quantityState.invoke();
        MutableState text = this.quantityText;
        // The decrement is applied to the current field text, not to a stored count.
        Integer parsed = StringsKt.toIntOrNull((String)text.getValue());
        // Text that is not a number counts as 0
        int quantity = parsed != null ? parsed.intValue() : 0;
        // Examples: "3" becomes "2", and text that is not a number becomes "-1". No lower bound is
        // applied here; onQuantityChanged gets the result as is.
        quantity = quantity + -1;
        TextFieldValue value = new TextFieldValue(6, 0L, String.valueOf(quantity));
        // The new value replaces the field text through onQuantityChanged together with the
        // product, builder and change callback.
        CartProductItemsKt.onQuantityChanged(this.slotScope, text, value, this.listState, this.onChanged);
        return Unit.INSTANCE;
    }
}
