/*
 * Kotlin Function1 that turns an Integer such as 5 into "product5".
 */
package app.product2;

import kotlin.jvm.functions.Function1;


public final class ProductLookup implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        return "product" + (Integer) arg;
    }
}
