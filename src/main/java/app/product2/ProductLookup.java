package app.product2;

import kotlin.jvm.functions.Function1;

import messages.ErrorMessageSource;

public final class ProductLookup implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer. Any other type throws ClassCastException at this cast.
        return ErrorMessageSource.messageFor((Integer) obj, "product");
    }
}
