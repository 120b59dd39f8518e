/*
 * Composable content that draws an alarm item's product image inside a modifier built from size 80
 * and shape value 8. It does nothing when the composer allows a skip.
 */
package alarmlist;

import c6.r_2;
import app.inapp.r0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import brandi.response.AlarmNotification;

public final class ProductImageContent implements Function2 {
    public final AlarmNotification.Item state;

    public ProductImageContent(AlarmNotification.Item state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        u0.k_2 composer = (u0.k_2) p1;
        // nothing changed and the composer may skip: keep the previous content
        if ((((Number) p2).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            float size = 80;
            androidx.compose.ui.e_2 modifier = r0_2.a(androidx.compose.foundation.layout.h_2.i(androidx.compose.ui.e_2.a_2.a,
                    size), m0.f_2.a(8));
            AlarmNotification.Item.Product product = state.product;
            // When the item has no product, null is passed as the image URL and the call still
            // runs.
            r_2.a(product != null ? product.imageUrl : null, "상품 이미지", modifier, a2.f_2.a_2.a, null, composer, 1572912, 952);
        }
        return Unit.INSTANCE;
    }
}
