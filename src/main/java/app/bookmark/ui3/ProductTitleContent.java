/*
 * Composes the products title by drawing TitleText with the Products nav label, unless the skip
 * branch is taken.
 */
package app.bookmark.ui3;

import analytics.payback.NavItem;
import app.compose.lambda.TopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.Composer;

public final class ProductTitleContent implements Function2 {
    public ProductTitleContent() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer p0, int p1) {
        // When p1 masked with 11 equals 2 and p0.r() is true, only p0.v() runs and no title is
        // drawn.
        if ((p1 & 11) == 2 && p0.r()) {
            p0.v();
        } else {
            // A null label falls back to an empty string, so TitleText never receives null.
            String label = NavItem.Products.INSTANCE.label;
            TopBarKt.TitleText(null, label == null ? "" : label, null, null, p0, 0, 29);
        }
    }
}
