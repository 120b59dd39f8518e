/*
 * Supplier that builds a new ShowToast product event with a fixed message each time it is called.
 */
package app.order.compose;

import kotlin.jvm.functions.Function0;

public final class ProductRemovedMessage implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ProductEvent.ShowToast("상품을 찜 해제했어요.");
    }
}
