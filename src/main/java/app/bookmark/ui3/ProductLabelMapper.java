package app.bookmark.ui3;

import kotlin.jvm.functions.Function1;

public final class ProductLabelMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to Integer, so any other type throws ClassCastException.
        return p.f_2.a((Integer) obj, "product");
    }
}
