package app.bookmark.ui3;

import kotlin.jvm.functions.Function1;

public final class ProductLabelMapper implements Function1<Integer, Object> {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Integer obj) {
        // The row index followed by "product", so row 3 is keyed "3product".
        return obj + "product";
    }
}
