/*
 * Turns a price button press into an AddAmountHandler call. invoke passes the button's integer
 * price as a decimal string, so 5000 becomes "5000", together with the stored RangeEdge, and
 * returns Unit.
 */
package app.compose.filter;

import app.dialog.filter.AddAmountHandler;
import app.dialog.filter.RangeEdge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PriceTextCallback implements Function0 {

    public final AddAmountHandler addAmountHandler;
    public final PriceButtonText priceButtonText;

    public final RangeEdge position;

    public PriceTextCallback(AddAmountHandler addAmountHandler, PriceButtonText priceButtonText, RangeEdge position) {
        this.addAmountHandler = addAmountHandler;
        this.priceButtonText = priceButtonText;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        this.addAmountHandler.invoke(String.valueOf(this.priceButtonText.price), this.position);
        return Unit.INSTANCE;
    }
}
