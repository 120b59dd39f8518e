package app.ui.action2;

import app.compose2.CouponListKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import brandi.response.CouponShopBrandsData;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeJavaBridges;
import kotlin.collections.CollectionsKt;

/**
 * Renders one row of the brand list. index is this row's position in items.
 */
public final class ItemListContent implements Function2 {
    public final int index;
    public final ArrayList items;
    public final List<CouponShopBrandsData.Brand> brands;

    public ItemListContent(int index, ArrayList items, List brands) {
        this.index = index;
        this.items = items;
        this.brands = brands;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when flags & 11 equals 2. Otherwise the row is built.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Horizontal padding is always 11. Rows that are neither first nor last get 5 above
            // and 5 below.
            float f = 11;
            int i = this.index;
            // the first and the last row get the wider spacing
            float top = i == 0 ? f : 5;
            float bottom = i == CollectionsKt.getLastIndex(this.items) ? f : 5;
            androidx.compose.ui.Modifier modifier = ComposeJavaBridges.padding(Modifier.Companion, f, top, f, bottom);
            composer.startReplaceableGroup(886363782);
            Object remembered = composer.rememberedValue();
            // create the handler once and keep it across recompositions
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new CouponShopEventHandler(0);
                composer.updateRememberedValue(remembered);
            }
            Function1 handler = (Function1) remembered;
            composer.endReplaceableGroup();
            CouponListKt.showBrandList(modifier, this.index, this.brands, handler, composer, 28672);
        }
        return Unit.INSTANCE;
    }
}
