/*
 * Kotlin no-argument factory that returns a new PaymentPromotionItem on every call.
 */
package app.epoxy;

import kotlin.jvm.functions.Function0;

public final class BookmarkCountModelFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new PaymentPromotionItem();
    }
}
